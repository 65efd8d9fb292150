package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

//*******************************************************************************
//
// The DRSCOutOfBand is a plugin class for displaying the out-of-band page
// from the summary information.
//
//*******************************************************************************
public class DRSCOutOfBand extends OMADataAreaWebPlugin
{
  /**
   * Level 1, the same rights level as the other read-only pages.
   */
  public int getRequiredUserRights() { return(1); }
  
  public String getXSLPath()         { return(getXSLDocPath("drsc","common", "d3oob.xsl")); }

  //*******************************************************************************
  //
  // The getXMLString method builds the XML document that is necessary to 
  // generate the HTML.
  //
  //*******************************************************************************
  public String   getXMLStringFromWebPlugin(HttpServletRequest req)
  {

    final String[] argv = new String[1];

    // The same summary command feeds the update and view pages. Only the stylesheet, d3oob.xsl,
    // differs.
    argv[0] = "omacmd=" + "getsummary";
	  return(sendCmdToDA("drsda",argv));
  }
}
