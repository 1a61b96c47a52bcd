/*
 * Checks that three help menu items, the help window's button and the registration form hand the
 * expected addresses to the browser. Each test deletes the record file, starts the program fresh,
 * then polls the record until every expected address appears. Teardown disposes all windows
 * through VolumeChangerTest.
 */
import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The addresses reach the stand-in browser in stubs/, which records them in stubs/browsed.txt.
public class BrowserTest
{static File record=new File("stubs/browsed.txt");
  static String www="http://www.acmeware.example/yamaha/software/singlenotevolume";
  VolumeChanger vc;

  @Before public void setUp() {record.delete(); vc=VolumeChangerTest.start();}

  @After public void tearDown() throws Exception {new VolumeChangerTest().tearDown();}

  /**
   * Rereads the record every 100 ms for up to about ten seconds and returns its text once it
   * contains every part. Otherwise it fails and shows the text it last read.
   */
  static String waitFor(String... parts) throws Exception
   {String text="";
    for (int n=0; n<100; n++)
      {if (record.exists()) {text=new String(Files.readAllBytes(record.toPath()));}
       boolean all=true; for (String p : parts) {all&=text.contains(p);}
       if (all) {return text;}
       Thread.sleep(100);}
    throw new AssertionError("not browsed: "+String.join(", ",parts)+" in: "+text);}

  @Test public void helpMenuAddressesReachTheBrowser() throws Exception
   {VolumeChangerTest.item(vc,"Online Help").doClick(); VolumeChangerTest.item(vc,"Technical Help").doClick();
    VolumeChangerTest.item(vc,"Check for new Version").doClick();
    // Each address ends with a newline, so a longer address that only starts with the expected one
    // does not count as a match.
    waitFor(www+"/help.htm\n","http://www.acmeware.example/yamaha/articles/software_5.htm\n",www+"/index.htm#1.2\n");}

  @Test public void helpWindowButtonOpensOnlineHelp() throws Exception
   {VolumeChangerTest.item(vc,"Help").doClick();
    VolumeChangerTest.find(VolumeChangerTest.window("Help"),AbstractButton.class,"Online Help").doClick();
    waitFor(www+"/help.htm\n");}

  @Test public void registrationMailsNameAndEmail() throws Exception
   {VolumeChangerTest.item(vc,"Registration").doClick(); Window w=VolumeChangerTest.window("Registration");
    // The text fields share a grid with their labels, so components 1 and 3 of that container are
    // the name and e-mail fields.
    Container fields=VolumeChangerTest.find(w,JTextField.class,null).getParent();
    ((JTextField)fields.getComponent(1)).setText("Ann Lee"); ((JTextField)fields.getComponent(3)).setText("ann@example.org");
    VolumeChangerTest.find(w,AbstractButton.class,"Register").doClick();
    // Encoding turns the space into %20 and the at sign into %40.
    waitFor("mailto:contact@acmeware.example?","Ann%20Lee","ann%40example.org");
    // A complete form disposes the registration window after handing on the address.
    assertFalse(w.isShowing());}
}
