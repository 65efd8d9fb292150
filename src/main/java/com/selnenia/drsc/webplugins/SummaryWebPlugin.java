package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

/** This class is a web plugin for the system summary page.
 *
 */
public class SummaryWebPlugin extends OMADataAreaWebPlugin
{
    /** Required Data Area user rights.
    */
    public int getRequiredUserRights(){return 1;};

    /** This method gets the XSL path for the summary data.
    *
     * @return A string with the path to the appropriate XSL file.
     */
    public String getXSLPath()
    {
        // Summary pages render with d3summ.xsl from the drsc common area.
        return getXSLDocPath("drsc", "common", "d3summ.xsl");
    }

    /** This method gets the XML string for the summary data.
     * This is defined in the abstract class OMADataAreaWebPlugin.
     *
     * @param a_webrequest The request used to obtain any request parameter settings.
     * @return A string containing the XML data
     */
    public String getXMLStringFromWebPlugin( HttpServletRequest a_webrequest )
    {
        String[] summaryCmd = new String[1];
        summaryCmd[0] = "omacmd=getsummary";

        // The agent's reply is returned unchanged as the page XML; no request parameters are used.
        return sendCmdToDA( "drsda", summaryCmd);
    }


    /** Command Line test method for this class
     *
     */
    public static void unitTest(String[] test)
    {
        // Only constructs the plugin; nothing is exercised.
        SummaryWebPlugin wpg = new SummaryWebPlugin();
    }
}
