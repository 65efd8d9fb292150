// Stand-in for the OMA framework's InitializationException (the framework is not part of this
// project): thrown when a framework part, such as a data bridge, cannot be had.
package com.selnenia.oma.common;

public class InitializationException extends Exception
{
  public InitializationException(String message) { super(message); }
}
