import javax.swing.JOptionPane;

/**
 * The message dialog is modal, so the constructor returns only after the user closes it.
 */
public class About
{About(String copyright, String email, String www, String ver, String app_name)
   {JOptionPane.showMessageDialog(null,app_name+"\nVersion "+ver+"\n"+copyright+"\n"+email+"\n"+www,
                                  "About",JOptionPane.INFORMATION_MESSAGE);}
}
