// Stand-in for the OMA framework's OMACSUtil: where the stylesheets and uploaded files are, and
// reading an integer out of a data agent's XML reply.
package com.selnenia.oma.common;

import java.io.File;
import java.net.URL;
import java.util.Locale;

public class OMACSUtil
{
  // The URL of the stylesheet resource xsl/<app>/<area>/<file>, or null when there is none.
  public String getXSLDocPath(Locale locale, String app, String area, String file)
  {
    URL url = OMACSUtil.class.getClassLoader().getResource("xsl/" + app + "/" + area + "/" + file);
    return(url == null ? null : url.toString());
  }

  // The folder that uploaded files are saved in: the setting oma.upload.
  public String getOMAUploadPath()
  {
    File dir = new File(System.getProperty("oma.upload",
                        System.getProperty("java.io.tmpdir") + File.separator + "oma-upload"));
    dir.mkdirs();
    return(dir.getAbsolutePath());
  }

  // The integer inside the first <tag>...</tag> of xml, or -1 when there is none.
  public int getIntFromXML(String xml, String tag)
  {
    int start = (xml == null ? -1 : xml.indexOf("<" + tag + ">"));
    int end = (start < 0 ? -1 : xml.indexOf("</" + tag + ">", start));
    if (end < 0)
      return(-1);
    try
    {
      return(Integer.parseInt(xml.substring(start + tag.length() + 2, end).trim()));
    }
    catch (NumberFormatException e)
    {
      return(-1);
    }
  }
}
