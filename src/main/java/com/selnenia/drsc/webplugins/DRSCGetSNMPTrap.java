package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

//*******************************************************************************
//
// This class retrieves a single snmp trap destination.
//
//*******************************************************************************
public class DRSCGetSNMPTrap extends OMADataAreaWebPlugin
{
  public int getRequiredUserRights() { return(1); }
  public String getXSLPath()         { return(getXSLDocPath("drsc","common", "d3updtrp.xsl")); }

  //*******************************************************************************
  //
  // The getXMLString method builds the XML document that is necessary to 
  // generate the HTML.
  //
  //*******************************************************************************
  public String  getXMLStringFromWebPlugin(HttpServletRequest req)
  {
    // The request must be non-null. A missing oid parameter is concatenated as the text "null".
    final String oid = req.getParameter("oid");
    final String[] argv = new String[2];
    argv[0] = "omacmd=" + "getrscsnmptrapinfo";
    // The oid text is passed to the DA unchanged.
    argv[1] = "oid=" + oid;
  	
	  return(sendCmdToDA("drsda",argv));
  }
}
