// Stand-in for the OMA framework's OMAComponentListCreationException: an application's menu
// could not be built.
package com.selnenia.oma.common;

public class OMAComponentListCreationException extends Exception
{
  public OMAComponentListCreationException(String message) { super(message); }
}
