// Stand-in for the OMA framework's OMASubmitWebPlugin: a form handler. The server calls
// setDataFromForm(req) and sends the browser to the URL that it returns.
package com.selnenia.oma.webplugins;

import javax.servlet.http.HttpServletRequest;

public abstract class OMASubmitWebPlugin extends OMADataAreaWebPlugin
{
  public abstract String setDataFromForm(HttpServletRequest req);

  public String getXSLPath() { return(null); }
}
