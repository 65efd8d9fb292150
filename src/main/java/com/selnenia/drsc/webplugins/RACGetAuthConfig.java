/*
 * Reads the local OS authentication setting: it sends a single getraclocalosauth command, which
 * uses no request parameters, and returns the reply XML as is for d3Auth.xsl. RACSetAuthConfig
 * returns this page's URL after writing the setting, so the value just saved is read back here.
 */
package com.selnenia.drsc.webplugins;

import com.selnenia.oma.common.OMALogging;
import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

/**
 * DRAC/MC Services<br>
 */
public class RACGetAuthConfig extends OMADataAreaWebPlugin
{

    // ---------------------------------------------------------------------------
    public int getRequiredUserRights()
    {
        return (1);
    }
    // ---------------------------------------------------------------------------
    public String getXSLPath()
    {
        return (getXSLDocPath("drsc", "common", "d3Auth.xsl"));
    }

    // ---------------------------------------------------------------------------
    public String getXMLStringFromWebPlugin(HttpServletRequest req)
    {
        // no parameters for this subsystem
        // Send RACADM command to DRAC
        String argv1[] = new String [1];
        argv1[0] = "omacmd=getraclocalosauth";

        String sCmd = "";
        for (int i = 0; i< argv1.length; i++)
          sCmd = sCmd + argv1[i] + " ";

        OMALogging.getInstance().write(1,"   >$RAC$: GetAuthConfig: Command = "+sCmd);

        // No SMStatus check is made; whatever sendCmdToDA returns is handed on without inspection.
        String sXML = sendCmdToDA("drsda",argv1);

        OMALogging.getInstance().write(1,"   >$RAC$: GetAuthConfig:     XML = "+sXML);

        return (sXML);
    }
}
