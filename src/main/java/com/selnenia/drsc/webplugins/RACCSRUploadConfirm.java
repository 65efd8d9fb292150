package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

/**
 * RAC CSRUpload Plugin
 */
public class RACCSRUploadConfirm extends OMADataAreaWebPlugin
{

    // ---------------------------------------------------------------------------
    public int getRequiredUserRights()
    {
        return (1);
    }

    public String getXSLPath()
    {
        return (getXSLDocPath("drsc", "common", "d3CSRUploadConfirm.xsl"));
    }
    // -------------------------------------------------------------------------
    public String getXMLStringFromWebPlugin(HttpServletRequest req)
    {
        // SMStatus must be present, since a null value throws NullPointerException at the check
        // below.
        String sSMStatus = req.getParameter("SMStatus");

        // If Success, perform a soft reset of the DRAC
        if (sSMStatus.equalsIgnoreCase("0"))
        {
            // Send RACADM command to DRAC
            String argv[] = new String [2];
            // The soft reset is sent only for status "0", compared ignoring case.
            argv[0] = "omacmd=setresetsoft";
            argv[1] = "RSCResetSoft=1";

            // The reset reply is not read, so the returned XML holds only the status.
            sendCmdToDA("drsda",argv);
        }

        // Escape the request value before embedding it in the XML
        return "<SMStatus>" + sSMStatus.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</SMStatus>";
    }
    //-------------------------------------------------------------------------
}
