// Stand-in for the OMA framework's OMADataAreaWebPlugin: a page of the web server's data area.
// The server puts <OMA> + getXMLStringFromWebPlugin(req) + </OMA> through the stylesheet that
// getXSLPath() names; a user needs every bit of getRequiredUserRights().
package com.selnenia.oma.webplugins;

import com.selnenia.oma.common.InitializationException;
import com.selnenia.oma.common.OMACSUtil;
import com.selnenia.oma.common.OMALogging;
import com.selnenia.oma.db.DataBridgeBroker;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public abstract class OMADataAreaWebPlugin
{
  public abstract int getRequiredUserRights();
  public abstract String getXSLPath();
  public abstract String getXMLStringFromWebPlugin(HttpServletRequest req);

  public String getXSLDocPath(String app, String area, String file)
  {
    return(new OMACSUtil().getXSLDocPath(Locale.getDefault(), app, area, file));
  }

  // Sends the command to the named data agent and returns its reply, or "" when there is no such
  // agent.
  public String sendCmdToDA(String daName, String[] argv)
  {
    try
    {
      return(DataBridgeBroker.getInstance().getDataBridge(daName).sendCmd(argv));
    }
    catch (InitializationException e)
    {
      OMALogging.getInstance().write(1, "OMADataAreaWebPlugin.sendCmdToDA: " + e.getMessage());
      return("");
    }
  }

  // Called by the server before it uses the plug-in.
  public void setWebPlugin()
  {
    OMALogging.getInstance().write(9, "web plug-in set: " + getClass().getName());
  }
}
