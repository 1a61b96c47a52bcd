/**
 * Keeps eight file extensions, without dots, in a shared static array.
 */
public class XG
{static String[] validExtensions={"sty","prs","pst","pcs","sst","bcs","fps","scp"};}
