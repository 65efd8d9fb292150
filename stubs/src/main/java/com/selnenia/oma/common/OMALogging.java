// Stand-in for the OMA framework's logging: prints a message to stderr when its level is at most
// the setting oma.loglevel (default 1).
package com.selnenia.oma.common;

public class OMALogging
{
  private static final OMALogging instance = new OMALogging();

  public static OMALogging getInstance() { return(instance); }

  public void write(int level, String message)
  {
    if (level <= Integer.getInteger("oma.loglevel", 1))
      System.err.println("[OMA " + level + "] " + message);
  }
}
