/*
 * Builds a small Swing window that rescales note-on velocities for one chosen channel and note
 * number in MIDI or style files, then saves each result under a new name. The constructor restores
 * a stored zoom factor from an ini file, builds the menus and four rows of controls, and applies
 * that zoom through resizeUI; save writes the current zoom back on exit. actionPerformed routes
 * the control events: Open stores the chosen files, and Go passes each one to changeVolume.
 * changeVolume reads the static combo and checkbox state, rebuilds the sequence and asks where to
 * write it.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Acts as its own listener: most menu items, combo boxes, checkboxes and buttons register this
 * instance, and actionPerformed tells them apart by event source.
 */
public class VolumeChanger extends JFrame implements ActionListener
{private String copyright="© 2015-2016 Nils Berg",email="contact@acmeware.example",
www="http://www.acmeware.example/yamaha/software/singlenotevolume",
ver="1.2",app_name="Single Note Volume Changer";
  protected static String sep=System.getProperty("file.separator");
  /**
   * The parent folder is created first because mkdir makes only the last level; logDir inside it
   * holds the ini file with the saved zoom.
   */
  private static File logDir0=new File(System.getProperty("user.home"),"Application Data");
  private static File logDir=new File(System.getProperty("user.home"),"Application Data"+sep+"acmeware");
  /**
   * view is the zoom factor currently applied, view_ini the one read from the ini file, and step
   * the ratio between neighbouring View menu sizes; set_once makes resizeUI update view and the
   * menu fonts only on its outermost call.
   */
  private double view=1.0,view_ini=1.0,step; private boolean set_once=false;
  /**
   * Screen size is read once at construction and used both for the zoom step and to centre the
   * window.
   */
  private Dimension d=Toolkit.getDefaultToolkit().getScreenSize();
  private JMenuBar bar; private JMenu Filer, viewMenu, helpMenu;
  private JMenuItem open, exit, int_help, w1, w2, w3, w4, w5, w6, online_help,
   tech_help, check_New, regis, about;
  private JButton go, exitB;
  /**
   * These are static so the static changeVolume can read the chosen channel, note, percentage and
   * direction; inst shows the name of the chosen note.
   */
  static JComboBox<String> perc,chan,note; static JLabel inst; static JCheckBox up, down;
  /**
   * content holds the raw bytes of the file being converted, value the velocity percentage, m_end
   * the last byte of the marker after which raw style bytes are copied, and styleF whether the
   * current file was detected as a style file.
   */
  File stylefile,files[]; static byte content[]; static int value,m_end; static boolean styleF;
  static String filename;
  static Sequence newStyle;

  public static void main(String[] args) {new VolumeChanger();}

  VolumeChanger() //Construktoer
   {super("Single Note Volume Changer");
    addWindowListener(new WindowAdapter()
      {public void windowClosing(WindowEvent we) {save(); System.exit(0);}
      });
    // Any failure here, such as a missing ini file on first start or an unparsable line, is
    // swallowed and leaves view_ini at 1.0; only the first line is used and later lines are read
    // and ignored.
    try {if (!logDir0.exists()) {logDir0.mkdir();}
         if (!logDir.exists()) {logDir.mkdir();}
         File iniF=new File(logDir,"SinglenoteVolumeChanger.ini");
         BufferedReader ini_r=new BufferedReader(new FileReader(iniF.getAbsolutePath()));
         int line=0; String s_line=ini_r.readLine();
         while (s_line!=null)
           {if (line==0) {view_ini=Double.parseDouble(s_line);}
            line++; s_line=ini_r.readLine();}
         ini_r.close(); ini_r=null;}
    catch (Exception e) {}
    bar=new JMenuBar(); setJMenuBar(bar);
    Filer=new JMenu("File");
    open=new JMenuItem("Open MIDI/Style File");
    open.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,InputEvent.CTRL_MASK));
    open.addActionListener(this); Filer.add(open);
    Filer.addSeparator();
    exit=new JMenuItem("Exit");
    exit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,InputEvent.CTRL_MASK));
    exit.addActionListener(this); Filer.add(exit); bar.add(Filer);
    viewMenu=new JMenu("View");
    w1=new JMenuItem("Normal");
    w1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_0,InputEvent.CTRL_MASK));
    w1.addActionListener(this); viewMenu.add(w1);
    w2=new JMenuItem("Large");
    w2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_1,InputEvent.CTRL_MASK));
    w2.addActionListener(this); viewMenu.add(w2);
    w3=new JMenuItem("XL");
    w3.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_2,InputEvent.CTRL_MASK));
    w3.addActionListener(this); viewMenu.add(w3);
    w4=new JMenuItem("XXL");
    w4.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_3,InputEvent.CTRL_MASK));
    w4.addActionListener(this); viewMenu.add(w4);
    w5=new JMenuItem("XXXL");
    w5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_4,InputEvent.CTRL_MASK));
    w5.addActionListener(this); viewMenu.add(w5);
    w6=new JMenuItem("XXXXL");
    w6.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_5,InputEvent.CTRL_MASK));
    w6.addActionListener(this); viewMenu.add(w6);
    bar.add(viewMenu);
    helpMenu=new JMenu("Help");
    online_help=new JMenuItem("Online Help");
    online_help.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W,InputEvent.CTRL_MASK));
    online_help.addActionListener(this); helpMenu.add(online_help);
    int_help=new JMenuItem("Help");
    int_help.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H,InputEvent.CTRL_MASK));
    int_help.addActionListener(this); helpMenu.add(int_help);
    tech_help=new JMenuItem("Technical Help");
    tech_help.addActionListener(this); helpMenu.add(tech_help); helpMenu.addSeparator();
    check_New=new JMenuItem("Check for new Version");
    check_New.addActionListener(this); helpMenu.add(check_New);
    regis=new JMenuItem("Registration");
    regis.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,InputEvent.CTRL_MASK));
    regis.addActionListener(this); helpMenu.add(regis);
    about=new JMenuItem("About");
    about.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,InputEvent.CTRL_MASK));
    about.addActionListener(this); helpMenu.add(about);
    bar.add(helpMenu);
    setLayout(new GridLayout(4,1));
    JPanel p0=new JPanel(); p0.setLayout(new GridLayout(1,4));
    chan=new JComboBox<>();
    // Items 1 to 16 sit at indexes 0 to 15, and changeVolume compares the index directly with the
    // low four bits of the status byte.
    for (int i=1; i<17; i++) chan.addItem(""+i);
    chan.setEditable(false); chan.addActionListener(this);
    p0.add(chan);
    p0.add(new Label("Channel"));
    p0.add(new Label());
    p0.add(new Label());
    add(p0);
    JPanel p1=new JPanel();
    p1.setLayout(new GridLayout(1,4));
    note=new JComboBox<>();
    // Items 1 to 128 sit at indexes 0 to 127; changeVolume matches a note whose number equals the
    // index plus one, and getNote and getInst use the same offset.
    for (int i=1; i<129; i++) note.addItem(""+i);
    note.setEditable(false); note.addActionListener(this);
    p1.add(note); 
    p1.add(new Label("Note Number"));
    // Equals getNote(0), so the label agrees with the first note item before any selection event.
    inst=new JLabel("C#-1");
    p1.add(inst);
    p1.add(new Label());
    add(p1);
    JPanel p2=new JPanel();
    p2.setLayout(new GridLayout(1,4));
    perc=new JComboBox<>();
    // The index equals the percentage, so changeVolume uses getSelectedIndex directly as the
    // amount to add or subtract.
    for (int i=0; i<101; i++) perc.addItem(""+i+" %");
    perc.setEditable(false); p2.add(perc);
    // Up starts selected so one direction is chosen from the start; actionPerformed keeps exactly
    // one selected afterwards.
    up=new JCheckBox("Up"); up.addActionListener(this); up.setSelected(true);
    p2.add(up);
    down=new JCheckBox("Down"); down.addActionListener(this); p2.add(down);
    go=new JButton("Go !"); go.addActionListener(this);
    p2.add(go);
    add(p2);
    JPanel p3=new JPanel();
    p3.setLayout(new GridLayout(1,4));
    p3.add(new JLabel());
    p3.add(new JLabel());
    p3.add(new JLabel());
    exitB=new JButton("Exit"); exitB.addActionListener(this);
    p3.add(exitB);
    add(p3);
    setIconImage(Toolkit.getDefaultToolkit().getImage("icon.gif"));
    setResizable(false);
    setSize(400,166);
    // The zoom step is the fifth root of how many times the window fits across the screen, taking
    // the smaller of the width and height ratios and capping it at 1.148. For a 1920 by 1080
    // screen and the 400 by 166 window the roots are about 1.37 and 1.45, so step becomes 1.148.
    double b_s=Math.pow((double)d.width/getWidth(),0.2);
    double h_s=Math.pow((double)d.height/getHeight(),0.2);
    if (b_s>h_s) {step=h_s;}
    else {step=b_s;} if (step>1.148) {step=1.148;}
    // Applies the saved zoom relative to the unscaled layout, since view starts at 1.0.
    resizeUI(view_ini,this);
    setVisible(true);
   } //Constructoer

  /**
   * Multiplies the size and font of comp and every descendant by sc, rounding to the nearest
   * integer, then recentres the window on the screen. Only the outermost call, while set_once is
   * false, multiplies view by sc and rescales the menu item fonts, since recursive calls would
   * otherwise compound them; callers must clear set_once before each new zoom.
   */
  public void resizeUI(double sc, Container comp)
   {if (!set_once)
      {view=view*sc;
       for (int i=0; i<bar.getMenuCount(); i++)
         {JMenu menu=bar.getMenu(i);
          for (int k=0; k<menu.getMenuComponentCount(); k++)
            {JMenuItem menuItem=menu.getItem(k); try {Font f=menuItem.getFont();
             int siz=f.getSize(); int style=f.getStyle();
             // Font sizes round half up: a 12-point font at sc 1.148 becomes (int)(13.776+0.5) =
             // 14.
             Font f2=new Font(null,style,(int)(siz*sc+0.5)); menuItem.setFont(f2);} catch (Exception e) {}}}
       set_once=true;}
    Component[] components=comp.getComponents(); Dimension siz=comp.getSize();
    siz.height=(int)(sc*siz.height+0.5); siz.width=(int)(sc*siz.width+0.5);
    comp.setSize(siz);
    for (int i = 0, c = components.length; i<c; i++)
      {try {Component gc=components[i]; Font f=gc.getFont();
      	     int siz2=f.getSize(); int style=f.getStyle();
      	     Font f2=new Font(null,style,(int)(siz2*sc+0.5)); gc.setFont(f2);}
      	    catch (Exception e) {}
       // Containers recurse and have their own size scaled inside that call, so only leaf
       // components are resized in the else branch.
       if (components[i] instanceof Container) {resizeUI(sc,(Container)components[i]);}
       else
    	 {Component gc2=components[i]; Dimension siz2=gc2.getSize();
    	  siz2.height=(int)(sc*siz2.height+0.5); siz2.width=(int)(sc*siz2.width+0.5);
    	  gc2.setSize(siz2);}}
    setLocation(d.width/2-getWidth()/2,d.height/2-getHeight()/2);}

  /**
   * Overwrites the ini file with the current zoom as the single line the constructor reads back;
   * write errors are ignored.
   */
  private void save() {try {
                           File iniF=new File(logDir,"SinglenoteVolumeChanger.ini");
                           BufferedWriter ini_w=new BufferedWriter(new FileWriter(iniF.getAbsolutePath(),false));
                           ini_w.write(""+view); ini_w.close(); ini_w=null;}
                       catch (IOException ie) {}} 

  public void actionPerformed(ActionEvent e)
   {if (e.getSource()==exit||e.getSource()==exitB) {save(); System.exit(0);}
    // Up and Down act as a pair with exactly one selected: checking one clears the other, and
    // unchecking the only selected one re-selects it. For the name label, channel index 9 (shown
    // as channel 10) uses percussion names and every other channel uses pitch names.
    if (e.getSource()==up)
      {if (up.isSelected()) {down.setSelected(false);} else {if (!down.isSelected()) {up.setSelected(true);}}}
    else if (e.getSource()==down)
      {if (down.isSelected()) {up.setSelected(false);} else {if (!up.isSelected()) {down.setSelected(true);}}}
    else if (e.getSource()==chan||e.getSource()==note)
      {if (chan.getSelectedIndex()==9) {inst.setText(getInst(note.getSelectedIndex()));}
       else {inst.setText(getNote(note.getSelectedIndex()));}}
    else if (e.getSource()==w1) {set_once=false; resizeUI(1/view,this);}
    else if (e.getSource()==w2) {set_once=false; resizeUI(1.0*step/view,this);}
    else if (e.getSource()==w3) {set_once=false; resizeUI(1.0*step*step/view,this);}
    else if (e.getSource()==w4) {set_once=false; resizeUI(1.0*step*step*step/view,this);}
    else if (e.getSource()==w5) {set_once=false; resizeUI(1.0*step*step*step*step/view,this);}
    else if (e.getSource()==w6) {set_once=false; resizeUI(1.0*step*step*step*step*step/view,this);}
    else if (e.getSource()==online_help) {new Browse(www+"/help.htm");}
    else if (e.getSource()==check_New) {new Browse(www+"/index.htm#"+ver);}
    else if (e.getSource()==int_help)
      {if (!Help.aktiv) {new Help("readme.txt",www+"/help.htm");}}
    else if (e.getSource()==tech_help) {new Browse("http://www.acmeware.example/yamaha/articles/software_5.htm");}
    else if (e.getSource()==regis)
      {if (!Regis.aktiv) {new Regis();}}
    else if (e.getSource()==about) {new About(copyright,email,www,ver,app_name);} 
    else if (e.getSource()==open)
      {try {JFileChooser chooser1=new JFileChooser("");
            chooser1.setDialogTitle("Open MIDI/Style File(s)");
            FileNameExtensionFilter filter1=new FileNameExtensionFilter("Style Files",XG.validExtensions);
            chooser1.setFileFilter(filter1); FileNameExtensionFilter filter2=new FileNameExtensionFilter("MIDI Files","mid","kar");
            // Set after the style filter, so both filters are offered and the MIDI filter is the
            // one active when the dialog opens.
            chooser1.setFileFilter(filter2);
            chooser1.setMultiSelectionEnabled(true); JFrame clip=new JFrame(); int ans=chooser1.showOpenDialog(clip);
            // On cancel the method returns, leaving files from an earlier choice in place for Go.
            if (ans==JFileChooser.APPROVE_OPTION) {files=chooser1.getSelectedFiles();}
            else {return;}}
       catch (Exception cc) {}}
    // Go converts each chosen file in turn, each with its own save dialog; styleF is cleared first
    // because changeVolume only ever sets it to true.
    if (e.getSource()==go && files!=null)
      {for (int i=0; i<files.length; i++)
         {File ff=files[i]; this.filename=files[i].getName(); this.styleF=false;
          changeVolume(ff);}}} //actionPerformed

  /**
   * Skips the file silently unless its first four bytes match a fixed header and it is at least
   * 100 bytes long. Otherwise it rebuilds the file through Java Sound with matching note-on
   * velocities scaled, then writes it where the user chooses. value is 100 plus or minus the
   * chosen percentage, so Down with 30 % gives 70.
   */
  private static void changeVolume(File ff)
    {if (up.isSelected()) {value=100+perc.getSelectedIndex();} else {value=100-perc.getSelectedIndex();}
     // The buffer is sized from the file length and filled one byte at a time, checking each
     // header byte as it arrives.
     content=new byte[(int)ff.length()];
     // Any exception from reading, parsing or writing ends in a single error dialog naming the
     // file.
     try {byte f_byt0=77, f_byt1=84, f_byt2=104, f_byt3=100;  
          FileInputStream in=new FileInputStream(ff);
          int i=0; boolean fin=false;
          while (!fin)
            {int val=in.read();
             if (val==-1) {fin=true; break;}
             content[i]=(byte)val;
             if ((i==0)&&(content[i]!=f_byt0)) {in.close(); return;}
             if ((i==1)&&(content[i]!=f_byt1)) {in.close(); return;}
             if ((i==2)&&(content[i]!=f_byt2)) {in.close(); return;}
             if ((i==3)&&(content[i]!=f_byt3)) {in.close(); return;}
             i++;} in.close(); in=null;
          if (content.length<100) {return;}
          // an "SInt" chunk marks a style file
          byte stid1=83; byte stid2=73; byte stid3=110; byte stid4=116;
          // Only the first occurrence matters; styleF then decides whether raw bytes are appended
          // after saving.
          for (i=0; i<content.length-2; i++)
           {if (content[i]==stid1&&content[i+1]==stid2&&content[i+2]==stid3&&content[i+3]==stid4) {styleF=true; break;}}
          // For style files, m_end becomes the offset of the last byte of the first occurrence of
          // this three-byte sequence, and everything after it is later appended unchanged.
          byte dataM1=(byte)255,dataM2=47,dataM3=0; m_end=0;
          if (styleF)
            {for (i=0; i<content.length-2; i++)
              {if (content[i]==dataM1&&content[i+1]==dataM2&&content[i+2]==dataM3) {m_end=i+2; break;}}}
          // Every event of every track is copied into a new sequence with the same resolution, so
          // tick positions keep their meaning.
          Sequence sequence=MidiSystem.getSequence(ff); Track track[]=sequence.getTracks();
          int resol=sequence.getResolution(); newStyle=new Sequence(Sequence.PPQ,resol);
          for (int ic=0; ic<track.length; ic++)
            {Track t=newStyle.createTrack();
             for (int j=0; j<track[ic].size(); j++)
               {MidiEvent e=track[ic].get(j);
                MidiMessage m=e.getMessage();
                long tick=e.getTick();
                int stat=m.getStatus();
                // Status values 0x90 to 0x9F are note-on messages whose low four bits give the
                // channel index compared with the combo. For velocity 100 and value 150 the
                // product 150 is clamped to 127, while a velocity of 0 stays 0.
                if (stat>0x8F && stat<=0x9F && stat%16==chan.getSelectedIndex()
                    && ((ShortMessage)m).getData1()==note.getSelectedIndex()+1)
                  {int nv=((ShortMessage)m).getData2()*value/100; if (nv>127) {nv=127;}
                   ShortMessage s_mess=new ShortMessage();
                   s_mess.setMessage(stat,((ShortMessage)m).getData1(),nv);
                   t.add(new MidiEvent(s_mess,tick));}
                else {t.add(e);}}}
          // The default save name prefixes the original name with an underscore, and the output
          // path joins the chooser's current directory with the chosen file name.
          File def=new File("_"+filename);
          JFileChooser chooser=new JFileChooser(""); chooser.setSelectedFile(def);
          chooser.setDialogTitle("Save Converted File"); Frame clipse=new Frame();
          int result=chooser.showSaveDialog(clipse);
          if (result==JFileChooser.APPROVE_OPTION)
            {File ff2=new File(chooser.getCurrentDirectory()+sep+chooser.getSelectedFile().getName());
             // Written as MIDI file type 1; for style files, the bytes after m_end are then added
             // to the same file in append mode.
             MidiSystem.write(newStyle,1,ff2);
             if (styleF) {FileOutputStream out=new FileOutputStream(ff2,true);
                          out.write(content,m_end+1,content.length-m_end-1);
                          out.close(); out=null;}}
          else {return;}}
     catch (Exception e) {JOptionPane.showMessageDialog(null,filename+": "+e.toString(),"Error",JOptionPane.ERROR_MESSAGE);}}

  /**
   * Turns a note combo index into a pitch name and octave: the number is the index plus one, the
   * name comes from number mod 12 with 0 as C, and the octave is number/12 - 1. Index 59 gives
   * number 60, 60 mod 12 = 0 and 60/12 - 1 = 4, so C4.
   */
  public String getNote(int number) {number=number+1;
                                     String note=""; int noteTo=number%12;
                                     if (noteTo==0) {note="C";}
                                     else if (noteTo==1) {note="C#";}
                                     else if (noteTo==2) {note="D";}
                                     else if (noteTo==3) {note="D#";}
                                     else if (noteTo==4) {note="E";}
                                     else if (noteTo==5) {note="F";}
                                     else if (noteTo==6) {note="F#";}
                                     else if (noteTo==7) {note="G";}
                                     else if (noteTo==8) {note="G#";}
                                     else if (noteTo==9) {note="A";}
                                     else if (noteTo==10) {note="A#";}
                                     else if (noteTo==11) {note="B";}
                                     int num1=(number/12)-1; return ""+note+num1;} //getNote()

  /**
   * Gives percussion names for note numbers 35 to 81 (indexes 34 to 80) and an empty string for
   * any other note, which blanks the label.
   */
  public String getInst(int number)
   {number=number+1; String inst="";
    if (number==35) {return "Bass Drum 2";}
    else if (number==36) {return "Bass Drum 1";}
    else if (number==37) {return "Side Stick";}
    else if (number==38) {return "Snare Drum 1";}
    else if (number==39) {return "Hand Clap";}
    else if (number==40) {return "Snare Drum 2";}
    else if (number==41) {return "Low Tom 2";}
    else if (number==42) {return "Closed Hi-hat";}
    else if (number==43) {return "Low Tom 1";}
    else if (number==44) {return "Pedal Hi-hat";}
    else if (number==45) {return "Mid Tom 2";}
    else if (number==46) {return "Open Hi-hat";}
    else if (number==47) {return "Mid Tom 1";}
    else if (number==48) {return "High Tom 2";}
    else if (number==49) {return "Crash Cymbal 1";}
    else if (number==50) {return "High Tom 1";}
    else if (number==51) {return "Ride Cymbal 1";}
    else if (number==52) {return "Chinese Cymbal";}
    else if (number==53) {return "Ride Bell";}
    else if (number==54) {return "Tambourine";}
    else if (number==55) {return "Splash Cymbal";}
    else if (number==56) {return "Cowbell";}
    else if (number==57) {return "Crash Cymbal 2";}
    else if (number==58) {return "Vibra Slap";}
    else if (number==59) {return "Ride Cymbal 2";}
    else if (number==60) {return "High Bongo";}
    else if (number==61) {return "Low Bongo";}
    else if (number==62) {return "Mute High Conga";}
    else if (number==63) {return "Open High Conga";}
    else if (number==64) {return "Low Conga";}
    else if (number==65) {return "High Timbale";}
    else if (number==66) {return "Low Timbale";}
    else if (number==67) {return "High Agogo";}
    else if (number==68) {return "Low Agogo";}
    else if (number==69) {return "Cabasa";}
    else if (number==70) {return "Maracas";}
    else if (number==71) {return "Short Whistle";}
    else if (number==72) {return "Long Whistle";}
    else if (number==73) {return "Short Guiro";}
    else if (number==74) {return "Long Guiro";}
    else if (number==75) {return "Claves";}
    else if (number==76) {return "High Wood Block";}
    else if (number==77) {return "Low Wood Block";}
    else if (number==78) {return "Mute Cuica";}
    else if (number==79) {return "Open Cuica";}
    else if (number==80) {return "Mute Triangle";}
    else if (number==81) {return "Open Triangle";}
    return inst;} //getInst()
}
