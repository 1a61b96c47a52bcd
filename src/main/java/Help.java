/*
 * Opens a window that shows a text file read-only, with a button that passes an online address to
 * Browse. The static flag aktiv is set on construction and cleared when the window is closed, so
 * callers can tell whether one is already open.
 */
import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileReader;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Help extends JFrame implements ActionListener
{static boolean aktiv=false; private String url;

  Help(String file, String url)
   {super("Help"); this.url=url; aktiv=true;
    // Disposing rather than hiding is what fires windowClosed, which resets aktiv.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    addWindowListener(new WindowAdapter()
      {public void windowClosed(WindowEvent we) {aktiv=false;}
      });
    JTextArea text=new JTextArea(); text.setEditable(false);
    // If the file is missing or unreadable, the text area shows a message instead, so the window
    // still opens.
    try {FileReader in=new FileReader(file); text.read(in,null); in.close();}
    catch (Exception e) {text.setText("The help file "+file+" could not be read.");}
    add(new JScrollPane(text),BorderLayout.CENTER);
    JButton online=new JButton("Online Help"); online.addActionListener(this);
    add(online,BorderLayout.SOUTH);
    setIconImage(Toolkit.getDefaultToolkit().getImage("icon.gif"));
    setSize(560,420); setLocationRelativeTo(null); setVisible(true);
   }

  public void actionPerformed(ActionEvent e) {new Browse(url);}
}
