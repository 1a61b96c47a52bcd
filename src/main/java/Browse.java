/*
 * Opens a URI with the desktop's default handler and prints any failure to standard output.
 */
import java.awt.Desktop;
import java.net.URI;

public class Browse
{Browse(String url)
   {try {Desktop.getDesktop().browse(new URI(url));}
    catch (Exception e) {System.out.println(e.toString());}}
}
