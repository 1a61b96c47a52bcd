/*
 * Drives the whole program through its Swing windows. It starts the program as main does, finds
 * menu items, buttons and dialogs by their text, and feeds files to its file choosers. Test MIDI
 * files are built in memory and written under target/test-files. Each test starts with no saved
 * settings file and ends by disposing every window. Buttons that open modal dialogs are pressed on
 * separate threads, so the test can fill in the dialog, then joined with a timeout. One test
 * reruns this class's main in a child JVM with its own home folder.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class VolumeChangerTest
{static File dir=new File("target/test-files").getAbsoluteFile(),
   ini=new File(System.getProperty("user.home"),"Application Data/acmeware/SinglenoteVolumeChanger.ini");
  VolumeChanger vc;

  /**
   * Deleting the settings file makes the program start in its default view unless a test writes
   * one first.
   */
  @Before public void setUp() throws Exception {dir.mkdirs(); ini.getParentFile().mkdirs(); ini.delete();}

  @After public void tearDown() throws Exception
   {for (Window w : Window.getWindows()) {w.dispose();}
    // Waiting on an empty task lets the queued dispose events finish on the event thread before
    // the next test starts.
    SwingUtilities.invokeAndWait(() -> {});}

  // Starts the program as its main() does and returns its window.
  static VolumeChanger start()
   {VolumeChanger.main(new String[0]);
    // Only a showing frame counts, so frames disposed after earlier tests are passed over.
    for (Frame f : Frame.getFrames()) {if (f instanceof VolumeChanger && f.isShowing()) {return (VolumeChanger)f;}}
    throw new AssertionError("no window");}

  /**
   * Looks only at the direct items of each top-level menu and fails if no item has exactly this
   * text.
   */
  static JMenuItem item(VolumeChanger vc, String text)
   {for (int i=0; i<vc.getJMenuBar().getMenuCount(); i++)
      {for (Component c : vc.getJMenuBar().getMenu(i).getMenuComponents())
         {if (c instanceof JMenuItem && ((JMenuItem)c).getText().equals(text)) {return (JMenuItem)c;}}}
    throw new AssertionError("no menu item "+text);}

  /**
   * Depth-first search for the first component of the type whose button or label text equals text.
   * A null text matches any component of that type; other component kinds have no text and so
   * match only then. Returns null when nothing matches.
   */
  @SuppressWarnings("unchecked")
  static <T extends Component> T find(Container c, Class<T> type, String text)
   {for (Component k : c.getComponents())
      {String s=k instanceof AbstractButton ? ((AbstractButton)k).getText() : k instanceof JLabel ? ((JLabel)k).getText() : null;
       if (type.isInstance(k) && (text==null || text.equals(s))) {return (T)k;}
       if (k instanceof Container) {T t=find((Container)k,type,text); if (t!=null) {return t;}}}
    return null;}

  // Presses a button in a thread of its own, since it may open a modal dialog.
  static Thread press(AbstractButton b) {Thread t=new Thread(b::doClick); t.start(); return t;}

  /**
   * Polls all windows every 100 ms, for up to about ten seconds, for a showing dialog or frame
   * with exactly this title.
   */
  static Window window(String title) throws Exception
   {for (int n=0; n<100; n++)
      {for (Window w : Window.getWindows())
         {String t=w instanceof Dialog ? ((Dialog)w).getTitle() : w instanceof Frame ? ((Frame)w).getTitle() : "";
          if (w.isShowing() && t.equals(title)) {return w;}}
       Thread.sleep(100);}
    throw new AssertionError("no window "+title);}

  void open(File... f) throws Exception
   {Thread t=press(item(vc,"Open MIDI/Style File"));
    JFileChooser ch=find(window("Open MIDI/Style File(s)"),JFileChooser.class,null);
    // Approving on the event thread closes the chooser, which lets the pressing thread finish
    // before the join.
    SwingUtilities.invokeAndWait(() -> {ch.setSelectedFiles(f); ch.approveSelection();}); t.join(5000);}

  // Presses Go! and saves the one converted file as out; returns the name the save dialog suggested.
  String go(File out) throws Exception
   {Thread t=press(find(vc,AbstractButton.class,"Go !"));
    JFileChooser ch=find(window("Save Converted File"),JFileChooser.class,null);
    // Read before the selection is replaced, so this is the name the program proposed.
    String suggested=ch.getSelectedFile().getName();
    // The press must end within five seconds, so the conversion finishes after this one save.
    SwingUtilities.invokeAndWait(() -> {ch.setSelectedFile(out); ch.approveSelection();}); t.join(5000); assertFalse(t.isAlive());
    return suggested;}

  static ShortMessage msg(int cmd, int ch, int d1, int d2) throws Exception
   {ShortMessage m=new ShortMessage(); m.setMessage(cmd,ch,d1,d2); return m;}

  // Note 60 and others on channel 1, note 60 on channels 2 and 10, or only the first note when short.
  static byte[] midi(boolean style, boolean shortFile) throws Exception
   {Sequence s=new Sequence(Sequence.PPQ,96); Track t=s.createTrack();
    // For a style file, the track starts with a meta event of type 6 carrying four bytes at tick
    // 0.
    if (style) {t.add(new MidiEvent(new MetaMessage(6,"SInt".getBytes(),4),0));}
    // Each row is channel, note and velocity, with channels counted from zero, so 9 is MIDI
    // channel 10. The full list has three note-60 events on channel 0, with velocities 100, 120
    // and 50.
    int[][] notes=shortFile ? new int[][] {{0,60,100}} : new int[][] {{0,60,100},{0,60,120},{0,61,100},{9,60,100},{0,60,50},{1,60,100},{0,64,90},{0,67,90},{9,36,100},{0,62,80}};
    for (int i=0; i<notes.length; i++)
      {t.add(new MidiEvent(msg(ShortMessage.NOTE_ON,notes[i][0],notes[i][1],notes[i][2]),i*96));
       t.add(new MidiEvent(msg(ShortMessage.NOTE_OFF,notes[i][0],notes[i][1],0),i*96+90));}
    // The file is written as a type 1 MIDI file.
    ByteArrayOutputStream out=new ByteArrayOutputStream(); MidiSystem.write(s,1,out);
    return out.toByteArray();}

  static File write(String name, byte[] b) throws Exception
   {File f=new File(dir,name); Files.write(f.toPath(),b); return f;}

  @Test public void startRestoresTheSavedView() throws Exception
   {Files.write(ini.toPath(),"1.5".getBytes());
    vc=start();
    assertEquals(600,vc.getWidth()); assertEquals(249,vc.getHeight());}

  @Test public void goChangesOnlyTheChosenNoteOfTheOpenedFile() throws Exception
   {File in=write("song.mid",midi(false,false));
    // The skip test shows that files under 100 bytes are ignored, so this input must reach that
    // size.
    assertTrue(in.length()>=100);
    vc=start(); open(in);
    // Channel index 0 and note index 59 pick note 60 on channel 0. The checks below expect perc
    // index 20 to give a 20 percent change.
    VolumeChanger.chan.setSelectedIndex(0); VolumeChanger.note.setSelectedIndex(59); VolumeChanger.perc.setSelectedIndex(20);
    File upF=new File(dir,"up.mid"), downF=new File(dir,"down.mid");
    // The save dialog proposes the input name with an underscore in front.
    assertEquals("_song.mid",go(upF));
    find(vc,AbstractButton.class,"Down").doClick(); go(downF);
    Track src=MidiSystem.getSequence(in).getTracks()[0];
    Track up=MidiSystem.getSequence(upF).getTracks()[0], down=MidiSystem.getSequence(downF).getTracks()[0];
    assertEquals(src.size(),up.size()); assertEquals(src.size(),down.size());
    int changed=0;
    for (int i=0; i<src.size(); i++)
      {MidiMessage m=src.get(i).getMessage(); byte[] b=m.getMessage();
       assertEquals(src.get(i).getTick(),up.get(i).getTick());
       // Status 0x90 is note-on on channel 0. Up multiplies velocity by 1.2, capped at 127 (120
       // becomes 127, 100 becomes 120). Down multiplies by 0.8 with integer division (50 becomes
       // 40).
       if (m.getStatus()==0x90 && b[1]==60)
         {assertEquals(Math.min(127,b[2]*120/100),up.get(i).getMessage().getMessage()[2]);
          assertEquals(b[2]*80/100,down.get(i).getMessage().getMessage()[2]); changed++;}
       else
         {assertArrayEquals(b,up.get(i).getMessage().getMessage());
          assertArrayEquals(b,down.get(i).getMessage().getMessage());}}
    // The full list has exactly three channel-0 note-on events for note 60.
    assertEquals(3,changed);}

  @Test public void goKeepsAllDataAfterAStyleFilesMidiPart() throws Exception
   {byte[] m=midi(true,false), casm="CASM\0\0\0\4abcd".getBytes();
    byte[] b=Arrays.copyOf(m,m.length+casm.length); System.arraycopy(casm,0,b,m.length,casm.length);
    File in=write("style.sty",b), out=new File(dir,"out.sty");
    vc=start(); open(in);
    VolumeChanger.note.setSelectedIndex(59); VolumeChanger.perc.setSelectedIndex(20);
    go(out);
    byte[] o=Files.readAllBytes(out.toPath());
    // The appended chunk must come back unchanged at the very end of the output.
    assertArrayEquals(casm,Arrays.copyOfRange(o,o.length-casm.length,o.length));
    // Event 0 is the meta event, then come the first note's on and off. Event 3 is the note-on
    // with velocity 120, which a 20 percent increase caps at 127.
    assertEquals(127,MidiSystem.getSequence(out).getTracks()[0].get(3).getMessage().getMessage()[2]);}

  @Test public void goSkipsFilesWithoutMidiHeaderOrUnder100Bytes() throws Exception
   {byte[] m=midi(false,false), rif=new byte[m.length+4]; System.arraycopy(m,0,rif,4,m.length);
    System.arraycopy("RIFF".getBytes(),0,rif,0,4);
    File noHeader=write("riff.mid",rif), shortF=write("short.mid",midi(false,true));
    assertTrue(shortF.length()<100);
    vc=start(); open(noHeader,shortF);
    // With no convertible file no save dialog opens, so the press returns quickly. A thread still
    // alive after five seconds means a dialog is waiting.
    Thread t=press(find(vc,AbstractButton.class,"Go !")); t.join(5000);
    assertFalse("a save dialog opened",t.isAlive());}

  @Test public void noteLabelShowsNoteNameOrDrumSound()
   {vc=start();
    // The velocity test uses index 59 for note 60, which shows as C4. On the drum channel, index
    // 9, note index 35 shows a drum name instead.
    VolumeChanger.note.setSelectedIndex(59); assertEquals("C4",VolumeChanger.inst.getText());
    VolumeChanger.chan.setSelectedIndex(9); VolumeChanger.note.setSelectedIndex(35);
    assertEquals("Bass Drum 1",VolumeChanger.inst.getText());}

  @Test public void upAndDownExcludeEachOther()
   {vc=start();
    find(vc,AbstractButton.class,"Down").doClick();
    assertTrue(VolumeChanger.down.isSelected()); assertFalse(VolumeChanger.up.isSelected());
    find(vc,AbstractButton.class,"Up").doClick();
    assertTrue(VolumeChanger.up.isSelected()); assertFalse(VolumeChanger.down.isSelected());}

  @Test public void viewResizesAndNormalRestores()
   {vc=start();
    // Any larger size passes, since only the XL direction is checked here.
    item(vc,"XL").doClick(); assertTrue(vc.getWidth()>400 && vc.getHeight()>166);
    item(vc,"Normal").doClick(); assertEquals(400,vc.getWidth()); assertEquals(166,vc.getHeight());}

  // Run in a child JVM by exitSavesTheViewAndEnds: sets XL and presses Exit.
  public static void main(String[] args)
   {VolumeChanger vc=start(); item(vc,"XL").doClick(); find(vc,AbstractButton.class,"Exit").doClick();}

  @Test public void exitSavesTheViewAndEnds() throws Exception
   {File home=new File("target/exit-home"), saved=new File(home,"Application Data/acmeware/SinglenoteVolumeChanger.ini");
    home.mkdirs(); saved.delete();
    // The child JVM uses the same class path and its own user.home, so its settings file lands
    // under target/exit-home.
    Process p=new ProcessBuilder(System.getProperty("java.home")+"/bin/java","-cp",System.getProperty("java.class.path"),
                                 "-Duser.home="+home.getAbsolutePath(),"VolumeChangerTest").inheritIO().start();
    // Exit must end the process with status 0 within a minute.
    assertTrue(p.waitFor(60,java.util.concurrent.TimeUnit.SECONDS)); assertEquals(0,p.exitValue());
    // The saved view factor must be above 1 after XL was chosen.
    assertTrue(Double.parseDouble(new String(Files.readAllBytes(saved.toPath())))>1.0);}

  @Test public void helpOpensOneWindowWithTheReadme() throws Exception
   {vc=start();
    // Pressing Help twice must still leave only one Help window showing.
    item(vc,"Help").doClick(); item(vc,"Help").doClick();
    int n=0; for (Window w : Window.getWindows()) {if (w.isShowing() && w instanceof Help) {n++;}}
    assertEquals(1,n);
    // The window's text must match the whole of readme.txt in the working directory.
    assertEquals(new String(Files.readAllBytes(new File("readme.txt").toPath())),
                 find(window("Help"),JTextArea.class,null).getText());}

  @Test public void registrationWithoutNameStaysOpen() throws Exception
   {vc=start();
    item(vc,"Registration").doClick(); Window w=window("Registration");
    find(w,AbstractButton.class,"Register").doClick();
    // A blank name keeps the window open and puts the name prompt in its label.
    assertTrue(w.isShowing()); assertNotNull(find(w,JLabel.class,"Please enter your name."));}

  @Test public void aboutShowsVersionAndCopyright() throws Exception
   {vc=start();
    // The About dialog is modal, so it is opened on its own thread and then found by its title.
    press(item(vc,"About"));
    String text=(String)find(window("About"),JOptionPane.class,null).getMessage();
    assertTrue(text.contains("Version 1.2")); assertTrue(text.contains("© 2015-2016 Nils Berg"));}
}
