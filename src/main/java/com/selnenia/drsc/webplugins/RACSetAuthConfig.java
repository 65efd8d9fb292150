/*
 * Saves the local OS authentication checkbox with one setraclocalosauth command, logs the command
 * and the reply, and returns the RACGetAuthConfig URL so the saved value is read back and
 * displayed.
 */
package com.selnenia.drsc.webplugins;

import com.selnenia.oma.common.OMALogging;
import com.selnenia.oma.webplugins.OMASubmitWebPlugin;

import javax.servlet.http.HttpServletRequest;

/**
 * RACADM<br>
 */
public class RACSetAuthConfig extends OMASubmitWebPlugin
{

    // ---------------------------------------------------------------------------
    public int getRequiredUserRights()
    {
        return (1);
    }
    //----------------------------------------------------------------------------
    public String setDataFromForm(HttpServletRequest req)
    {
        // A browser leaves an unchecked checkbox out of the submitted form, so any presence of
        // osAuth, whatever its value, means "1", and absence means "0".
        String sOsAuth = ((req.getParameter("osAuth") != null) ? "1" : "0");
        String argv[] = new String [2];
        argv[0] = "omacmd=setraclocalosauth";
        argv[1] = "RACAuthLocalOSEnable="+sOsAuth;

        String sCmd = "";
        for (int i = 0; i< argv.length; i++)
          sCmd = sCmd + argv[i] + " ";

        OMALogging.getInstance().write(1,"   >$RAC$: SetAuthConfig: Command = "+sCmd);

        String sXML = sendCmdToDA("drsda",argv);

        OMALogging.getInstance().write(1,"   >$RAC$: SetAuthConfig:     XML = "+sXML);

        return ("/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.RACGetAuthConfig");
    }
    //-------------------------------------------------------------------------
    public String getXMLStringFromWebPlugin(HttpServletRequest req)
    {
        return("");
    }
}
