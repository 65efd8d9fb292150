/*
 * Supplies the data for the About page. It sends one command to the drsda bridge and pairs the XML
 * reply with the About.xsl stylesheet.
 */
package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

//*******************************************************************************
//
// The AboutWebPlugin provides information about the application.
//
//*******************************************************************************
public class AboutWebPlugin extends OMADataAreaWebPlugin
{
  public int getRequiredUserRights() { return(0); }
  public String getXSLPath()         { return(getXSLDocPath("drsc","common", "About.xsl")); }

  public String getXMLStringFromWebPlugin(HttpServletRequest req)
  {
    final String[] argv = new String[1];
    argv[0] = "omacmd=" + "getrscindentificationobj";
		return(sendCmdToDA("drsda",argv));
  }
  
  /**
   * Runs the plugin outside a servlet and prints the reply. Passing a null request is fine here
   * because the request is never read.
   */
  public static void main (String argv[])
  {
		AboutWebPlugin s =new AboutWebPlugin();
		System.out.println(s.getXMLStringFromWebPlugin(null));
  }
}
