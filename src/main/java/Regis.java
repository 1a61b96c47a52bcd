/*
 * Collects a name and an e-mail address in a small window. On Register, it opens the default mail
 * client with a registration message to a fixed contact, with the subject and body filled in. The
 * static aktiv flag stays set until the window is disposed. A blank field keeps the window open
 * and shows a prompt in the label.
 */
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URLEncoder;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class Regis extends JFrame implements ActionListener
{static boolean aktiv=false;
  private String email="contact@acmeware.example",app_name="Single Note Volume Changer";
  private JTextField name, mail; private JLabel info;

  Regis()
   {super("Registration"); aktiv=true;
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    addWindowListener(new WindowAdapter()
      {public void windowClosed(WindowEvent we) {aktiv=false;}
      });
    // Three rows of two cells: name, e-mail, then the prompt label beside the button.
    setLayout(new GridLayout(3,2));
    add(new JLabel("Name")); name=new JTextField(); add(name);
    add(new JLabel("E-mail")); mail=new JTextField(); add(mail);
    info=new JLabel(); add(info);
    JButton register=new JButton("Register"); register.addActionListener(this); add(register);
    setIconImage(Toolkit.getDefaultToolkit().getImage("icon.gif"));
    setSize(400,120); setLocationRelativeTo(null); setVisible(true);
   }

  public void actionPerformed(ActionEvent e)
   {if (name.getText().trim().isEmpty()) {info.setText("Please enter your name."); return;}
    if (mail.getText().trim().isEmpty()) {info.setText("Please enter your e-mail."); return;}
    // The subject and body are percent-encoded, so a space becomes %20, a newline %0A and an at
    // sign %40 in the mailto query.
    try {new Browse("mailto:"+email+"?subject="+encode(app_name+" Registration")
                    +"&body="+encode("Name: "+name.getText()+"\nE-mail: "+mail.getText()));}
    catch (Exception ue) {System.out.println(ue.toString());}
    // The window closes even if encoding threw, because the exception is caught above.
    dispose();}

  // URLEncoder writes a space as "+", which a mailto: address keeps as a plus sign.
  private static String encode(String s) throws Exception
   {return URLEncoder.encode(s,"UTF-8").replace("+","%20");}
}
