package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

/** This class is a web plugin for the page test.
 *
 */
public class TestDRSCPageTrap extends OMADataAreaWebPlugin
{
    /**
     * command and argType are parallel: the same index picks a command and its matching argument
     * name, so both must stay the same length and order.
     */
    private String[] command = new String[]{ "setrscuseremailtest", "setrscuserpagealphatest", "setrscusernumerictest" };
    private String[] argType = new String[]{"RSCSystemUserEmailTest", "RSCSystemUserPageAlphaTest", "RSCSystemUserNumericTest"};

    /** Required Data Area user rights.
    */
    public int getRequiredUserRights(){return 1;};

    /** This method gets the XSL path for the page test data.
    *
     * @return A string with the path to the appropriate XSL file.
     */
    public String getXSLPath()
    {
        return getXSLDocPath("drsc", "common", "d3pgtst.xsl");
    }

    /** This method sends the selected page test command and returns its XML result.
     *
     * @param req The request used to obtain any request parameter settings.
     * @return A string containing the XML data
     */
    public String getXMLStringFromWebPlugin( HttpServletRequest req )
    {
        String oid     = req.getParameter("oid");
        String[] cmd = new String[3];
        int id = 0;
        try
        {
            // A missing, non-numeric or out-of-range id falls back to 0, the e-mail test, so the
            // index is always valid.
            id = Integer.parseInt(req.getParameter("id"));
            if((id < 0) || (id >= command.length)) id = 0;
        }
        catch(Exception e)
        {
            id = 0;
        }
        cmd[0] = "omacmd="+command[id];
        cmd[1] = "oid="+oid;
        // e.g. id 2 sends setrscusernumerictest with RSCSystemUserNumericTest=1.
        cmd[2] = argType[id]+"=1";
        String strXML = sendCmdToDA("drsda", cmd);
        // The oid is appended after the agent's XML so the stylesheet can read it back.
        strXML += "<OID>"+escapeXml(oid)+"</OID>";
        return(strXML);
    }

    // Escapes markup characters so the request value stays text inside the XML.
    private static String escapeXml(String value)
    {
        // A null oid yields null here, which appends as the text null.
        if (value == null) return null;
        // Ampersand must be replaced first, or the entities added by the later replacements would
        // be escaped again.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
