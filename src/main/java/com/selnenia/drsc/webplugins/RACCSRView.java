/*
 * Shows a certificate: it sends an sslcertview command for the type named by the certType
 * parameter, logs the command and the reply, and returns the reply XML unchanged for d3CView.xsl.
 */
package com.selnenia.drsc.webplugins;

import com.selnenia.oma.common.OMALogging;
import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

/**
 * RAC CSRView Plugin
 */
public class RACCSRView extends OMADataAreaWebPlugin
{
    // ---------------------------------------------------------------------------
    public int getRequiredUserRights()
    {
        return (1);
    }

    public String getXSLPath()
    {
        return (getXSLDocPath("drsc", "common", "d3CView.xsl"));
    }
    // -------------------------------------------------------------------------
    public String getXMLStringFromWebPlugin(HttpServletRequest req)
    {
        String sCertType = req.getParameter("certType");


        // A missing or empty certType falls back to type "3"; any other value is passed through as
        // given.
        if (sCertType == null || sCertType.length() == 0)
            sCertType = "3";

        // Send RACADM command to DRAC
        String argv[] = new String [2];
        argv[0] = "omacmd=sslcertview";
        argv[1] = "RSCSSLCertType="+sCertType;

        String sCmd = "";
        // The joined string is built only for the log line.
        for (int i = 0; i< argv.length; i++)
          sCmd = sCmd + argv[i] + " ";

        OMALogging.getInstance().write(1,"   >$RAC$: CSRView: Command = "+sCmd);

        // Get Drac XML
        String sXML=sendCmdToDA("drsda",argv);

        OMALogging.getInstance().write(1,"   >$RAC$: CSRView:     XML = "+sXML);

        return sXML;
    }
    //-------------------------------------------------------------------------
}
