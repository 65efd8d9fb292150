// Stand-in for the OMA framework's DataBridgeBroker: hands out the data bridge of a data agent by
// name. The only agent here is the card's, "drsda", served by the DRSDataAgent stand-in.
package com.selnenia.oma.db;

import com.selnenia.oma.common.InitializationException;

import java.util.HashMap;
import java.util.Map;

public class DataBridgeBroker
{
  private static final DataBridgeBroker instance = new DataBridgeBroker();

  private final Map<String, IOMADataBridge> bridges = new HashMap<>();

  private DataBridgeBroker() { bridges.put("drsda", new DRSDataAgent()); }

  public static DataBridgeBroker getInstance() { return(instance); }

  public IOMADataBridge getDataBridge(String name) throws InitializationException
  {
    IOMADataBridge bridge = bridges.get(name);
    if (bridge == null)
      throw new InitializationException("DataBridgeBroker: no data bridge named " + name);
    return(bridge);
  }
}
