package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

/** This class is a web plugin for the SNMP trap test.
 *
 */
public class TestDRSCSMNPTrap extends OMADataAreaWebPlugin
{
    /** Required Data Area user rights.
    */
    public int getRequiredUserRights(){return 1;};

    /** This method gets the XSL path for the trap test data.
    *
     * @return A string with the path to the appropriate XSL file.
     */
    public String getXSLPath()
    {
        return getXSLDocPath("drsc", "common", "d3trptst.xsl");
    }

    /** This method sends the trap test command and returns its XML result.
     *
     * @param req The request used to obtain any request parameter settings.
     * @return A string containing the XML data
     */
    public String getXMLStringFromWebPlugin( HttpServletRequest req )
    {
        String oid     = req.getParameter("oid");
        String[] cmd = new String[3];
        // No selection parameter; this page always sends the single trap test command.
        cmd[0] = "omacmd=setrsctraptest";
        cmd[1] = "oid="+oid;
        cmd[2] = "RSCTrapTest=1";
        String strXML = sendCmdToDA("drsda", cmd);
        // The escaped oid follows the agent's reply so the page can refer back to the same object.
        strXML += "<OID>"+escapeXml(oid)+"</OID>";
        return(strXML);
    }

    // Escapes markup characters so the request value stays text inside the XML.
    private static String escapeXml(String value)
    {
        if (value == null) return null;
        // Ampersand goes first so entities produced by the other replacements are not
        // double-escaped.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
