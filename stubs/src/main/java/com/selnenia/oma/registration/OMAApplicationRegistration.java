// Stand-in for the OMA framework's OMAApplicationRegistration: what an application tells the web
// server about itself.
package com.selnenia.oma.registration;

import com.selnenia.oma.common.OMAComponentListCreationException;
import com.selnenia.oma.db.IOMADataBridge;

import java.util.Locale;
import java.util.Vector;

public abstract class OMAApplicationRegistration
{
  public abstract IOMADataBridge getDataBridge();
  public abstract String getName();
  public abstract String getDisplayName();
  public abstract String getVersion();
  public abstract Vector getComponentList(Locale locale) throws OMAComponentListCreationException;
}
