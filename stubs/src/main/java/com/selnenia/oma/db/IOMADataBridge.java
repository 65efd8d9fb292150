// Stand-in for the OMA framework's IOMADataBridge: the way to a data agent. Each argument is
// "name=value"; the reply is the agent's XML.
package com.selnenia.oma.db;

public interface IOMADataBridge
{
  String sendCmd(String[] argv);
}
