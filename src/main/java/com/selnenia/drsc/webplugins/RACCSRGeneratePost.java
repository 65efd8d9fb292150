/*
 * Turns the CSR generation form into one sslcertgenerate command for the drsda data area, logs the
 * command and the XML reply, and returns the URL of the RACCSRGenerateConfirm page. The eight
 * request fields are copied into name=value arguments. The SMStatus value is cut out of the reply
 * and passed to the confirm page as a query parameter.
 */
package com.selnenia.drsc.webplugins;

import com.selnenia.oma.common.OMALogging;
import com.selnenia.oma.webplugins.OMASubmitWebPlugin;

import javax.servlet.http.HttpServletRequest;

public class RACCSRGeneratePost extends OMASubmitWebPlugin
{
    //-------------------------------------------------------------------------
    public int getRequiredUserRights()
    {
        return (1);
    }
    // --------------------------------------------------------------------------
    //process request for generating a CSR
    public String setDataFromForm(HttpServletRequest req)
    {
        String sCommonName = req.getParameter("CN");
        String sOrganizationUnit = req.getParameter("OU");
        String sOrganization = req.getParameter("O");
        String sCountryCode = req.getParameter("C");
        String sFilename = req.getParameter("F");
        String sLocality = req.getParameter("L");
        String sState = req.getParameter("S");
        String sEmail = req.getParameter("E");
        String sSMStatus = "";

        // Send RACADM command to DRAC
        String argv[] = new String [9];
        argv[0] = "omacmd=sslcertgenerate";
        // Each request parameter is appended as it arrives; a field missing from the form becomes
        // the text "null" through string concatenation.
        argv[1] = "RSCSSLCertCommonName="+sCommonName;
        argv[2] = "RSCSSLCertOrganizationUnit="+sOrganizationUnit;
        argv[3] = "RSCSSLCertOrganizationName="+sOrganization;
        argv[4] = "RSCSSLCertFilename="+sFilename;
        argv[5] = "RSCSSLCertCountryCode="+sCountryCode;
        argv[6] = "RSCSSLCertLocalityName="+sLocality;
        argv[7] = "RSCSSLCertStateName="+sState;
        argv[8] = "RSCSSLCertEmailAddr="+sEmail;


        String sCmd = "";
        // Joins the arguments, each followed by a space, only for the log line below; sendCmdToDA
        // gets the array itself.
        for (int i = 0; i< argv.length; i++)
          sCmd = sCmd + argv[i] + " ";

        OMALogging.getInstance().write(1,"   >$RAC$: CSRGeneratePost: Command = "+sCmd);

        // Get XML from drac
        String sXML = sendCmdToDA("drsda",argv);

        OMALogging.getInstance().write(1,"   >$RAC$: CSRGeneratePost:     XML = "+sXML);

        // Extract the SMStatus value; default to "0" when it can't be parsed
        try
        {
            // Takes the text between the '>' that closes the SMStatus start tag and the end tag,
            // so "<SMStatus>0</SMStatus>" gives "0". A null reply, or an end tag that is missing
            // (index -1), throws, and the catch then supplies "0".
            sSMStatus = sXML.substring(sXML.indexOf(">", sXML.indexOf("<SMStatus>")) + 1, sXML.indexOf("</SMStatus>"));
        }
        catch (Exception e)
        {
            sSMStatus = "0";
        }

        return ("/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.RACCSRGenerateConfirm&help=gencert&SMStatus="+sSMStatus);
    }
    //-------------------------------------------------------------------------
    public String getXMLStringFromWebPlugin(HttpServletRequest req)
    {
        return("");
    }
}
