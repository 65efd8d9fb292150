package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

//*******************************************************************************
//
// The DRSCGetUserEntry class is a web plugin class for getting a single
// user entry.
//
//*******************************************************************************
public class DRSCGetUserEntry extends OMADataAreaWebPlugin
{
  public int getRequiredUserRights() { return(1); }
  public String getXSLPath()         { return(getXSLDocPath("drsc","common", "d3updusr.xsl")); }

  //*******************************************************************************
  //
  // The getXMLString method builds the XML document that is necessary to 
  // generate the HTML.
  //
  //*******************************************************************************
  public String   getXMLStringFromWebPlugin(HttpServletRequest req)
  {
	  String smStatus = "";

     final String oid    = req.getParameter("oid");
     // The count is only echoed back inside NumValidEntries.
     final String sCount = req.getParameter("c");
     String[] argv = new String[2];
     argv[0] = "omacmd=" + "getrscuserentry";
     argv[1] = "oid=" + oid;
	  
     String sXML = sendCmdToDA("drsda",argv);

     // When smstatus is present, the reply is cut right after the opening SMStatus tag and the
     // request value is put in its place. Everything after that tag is dropped, and no remote host
     // data is added.
     smStatus = req.getParameter("smstatus");

    if(smStatus!=null)
     {
       // Keep the reply up to the SMStatus tag and replace its value
       final int startIndex = sXML.indexOf("<SMStatus>");
       // Example: for "<A/><SMStatus>5</SMStatus>" the tag starts at 4, so the cut is at 14.
       final int firstOccurence = startIndex + "<SMStatus>".length();
       sXML = sXML.substring(0,firstOccurence) + escapeXml(smStatus)  + "</SMStatus>";
     }
     else
     {
       // Without smstatus, the remote host object is appended instead.
       argv = new String[1];
       argv[0] = "omacmd=" + "getrscremotehostobj";
       sXML += sendCmdToDA("drsda",argv);
	   }

     // A null count becomes an empty element.
     sXML += "<NumValidEntries>"+escapeXml(sCount)+"</NumValidEntries>";
    
     return(sXML);
  }

  // Escapes request text before it is embedded in the XML document.
  private static String escapeXml(String s)
  {
    // Null maps to "" here. Quotes are left as is, so the result is meant for element text only.
    if (s == null) return("");
    return(s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
  }
}
