/*
 * Handles a certificate upload. It builds the uploaded file's path under the OMA upload folder,
 * refuses names that resolve outside that folder, and sends an sslcertupload command with the
 * certificate type and the quoted path. It then deletes the uploaded file. When the reply's
 * SMStatus is "0", a second command soft-resets the DRAC, and the raw reply XML is returned for
 * d3CSRUploadConfirm.xsl.
 */
package com.selnenia.drsc.webplugins;

import com.selnenia.oma.common.OMACSUtil;
import com.selnenia.oma.common.OMALogging;
import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * RAC CSRUploadPost Plugin
 */
public class RACCSRUploadPost extends OMADataAreaWebPlugin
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
        String sXML = "";
        String sSMStatus = "";

        OMACSUtil oma = new OMACSUtil();

        req.getSession(false);

        String sCertType = req.getParameter("certType");
        String sUploadPath = oma.getOMAUploadPath();
        String sFilename = sUploadPath+File.separator+req.getParameter("ufile");

        // A rejected name returns the empty string before any command is sent or any file is
        // deleted.
        if (!isInUploadPath(sUploadPath, sFilename))
        {
            OMALogging.getInstance().write(1,"   >$RAC$: CSRUploadPost: File is not in the upload folder");
            return sXML;
        }

        String argv[] = new String [3];
        argv[0] = "omacmd=sslcertupload";
        argv[1] = "RSCSSLCertType="+sCertType;
        argv[2] = "RSCSSLCertFilename=\""+sFilename+"\"";

        String sCmd = "";
        for (int i = 0; i< argv.length; i++)
          sCmd = sCmd + argv[i] + " ";

        OMALogging.getInstance().write(1,"   >$RAC$: CSRUploadPost: Command = "+sCmd);

        // Send RACADM command to DRAC
        sXML = sendCmdToDA("drsda",argv);

        OMALogging.getInstance().write(1,"   >$RAC$: CSRUploadPost:     XML = "+sXML);

        // on return, remove files uploaded.
        try
        {
            // delete file uploaded
            File f = new File(sFilename);
            if (f.exists()) f.delete();

            // Also removes an entry named RAC directly under the upload folder.
            f = new File(oma.getOMAUploadPath()+File.separator+"RAC");
            if (f.exists()) f.delete();
        }
        catch (Exception e)
        {
            OMALogging.getInstance().write(1,"   >$RAC$: CSRUploadPost: Exception = "+e.toString());
        }


        try
        {
            // Because a null or unparseable reply falls back to "0", the check below treats it
            // like a success and also sends the soft reset.
            sSMStatus = sXML.substring(sXML.indexOf(">", sXML.indexOf("<SMStatus>")) + 1, sXML.indexOf("</SMStatus>"));
        }
        catch (Exception e)
        {
            sSMStatus = "0";
        }

        // If Success, perform a soft reset of the DRAC
        if (sSMStatus.equalsIgnoreCase("0"))
        {
            // Send RACADM command to DRAC
            String argv1[] = new String [2];
            argv1[0] = "omacmd=setresetsoft";
            argv1[1] = "RSCResetSoft=1";

            sendCmdToDA("drsda",argv1);
        }

        return sXML;
    }

    private static boolean isInUploadPath(String sBase, String sPath)
    {
        try
        {
            // Canonical paths resolve "." and ".." before comparing, and the added trailing
            // separator keeps a sibling such as /tmp/upload2 from matching a base of /tmp/upload.
            // For ufile "../x" under /tmp/upload, the file resolves to /tmp/x, which does not
            // start with /tmp/upload/, so the result is false. An IOException also gives false.
            String sBaseDir = new File(sBase + File.separator).getCanonicalPath();
            if (!sBaseDir.endsWith(File.separator))
                sBaseDir = sBaseDir + File.separator;
            return new File(sPath).getCanonicalPath().startsWith(sBaseDir);
        }
        catch (IOException e)
        {
            return false;
        }
    }
}
