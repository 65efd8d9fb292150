package com.selnenia.drsc;

import com.selnenia.oma.common.InitializationException;
import com.selnenia.oma.common.OMACSUtil;
import com.selnenia.oma.common.OMAComponent;
import com.selnenia.oma.common.OMAComponentListCreationException;
import com.selnenia.oma.common.OMALogging;
import com.selnenia.oma.common.OMAStylesheetLoader;
import com.selnenia.oma.db.DataBridgeBroker;
import com.selnenia.oma.db.IOMADataBridge;
import com.selnenia.oma.registration.OMAApplicationRegistration;
import com.selnenia.oma.registration.OMARegistrationEngine;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Locale;
import java.util.Vector;

import org.xml.sax.InputSource;

//********************************************************************************
//
// The OMDRSCRegistration class extends the OMAApplicationRegistration class.
// It implements a list of virtual functions that are called by the framework 
// to gather the data needed to build the UI.  This class retrieves info
// from the DA using the DataBridgeBroker.
//********************************************************************************

public class OMDRSCRegistration extends OMAApplicationRegistration
{
  //*******************************************************************************
  //
  // This method returns the runtime instance of the data bridge.  It is used to
  // send commands to the DA.
  //
  //*******************************************************************************
  public IOMADataBridge getDataBridge() 
  {
    // A failed bridge lookup is logged at level 1 and null is returned, so callers must check for
    // null before sending commands.
    try
    {
      return(DataBridgeBroker.getInstance().getDataBridge("drsda"));
    }
    catch (InitializationException e)
    {
      OMALogging.getInstance().write(1,  "OMDRSCRegistration.getDataBridge: Initializatin exception getting bridge");
      return(null);
    }
  }

  //*******************************************************************************
  //
  // This method returns the name of the application.
  //
  //*******************************************************************************
  public String getName(){ return("drsc"); }

  //*******************************************************************************
  //
  // This method returns the display name of the application.
  //
  //*******************************************************************************
  public String getDisplayName(){ return("Remote Service Card");}

  //*******************************************************************************
  //
  // This method returns the version of the application.
  //
  //*******************************************************************************
  public String getVersion(){ return("1.2"); }

  //*******************************************************************************
  //
  // Builds the component list by transforming the DA's menu, network and
  // summary XML with the registration stylesheet.
  //
  //*******************************************************************************
  public Vector getComponentList(Locale locale) throws OMAComponentListCreationException 
  {
    Vector compList = null;

 	  // The LU flag defaults to 0 and becomes 1 when any registered object is named "lu", ignoring
 	  // case. The loop does not stop early, so duplicate registrations just set 1 again.
 	  String sluXML = "<LUSupported>0</LUSupported>";
  	OMARegistrationEngine registry = OMARegistrationEngine.getInstance();
  	for(int i=0; i<registry.getRegisteredObjectCount(); i++)
  	{
  	  if(registry.getRegisteredObject(i).getName().equalsIgnoreCase("lu"))
        sluXML = "<LUSupported>1</LUSupported>";
  	}
	
    try 
	  {
      OMALogging.getInstance().write(9, "OMDRSCRegistration.getComponentTree");

      // The stylesheet path is resolved for the caller's locale.
      String sXSLPath = new OMACSUtil().getXSLDocPath(locale, "drsc", "web", "DRSCComponentRegistration.xsl");
      OMAStylesheetLoader processor = new OMAStylesheetLoader(sXSLPath);

      IOMADataBridge bridge = DataBridgeBroker.getInstance().getDataBridge("drsda");
      // All three commands carry the same user mask and info pair.
      String[]  argv = new String[3];
      String[]  argv2 = new String[3];
      String[]  argv3 = new String[3];
      argv[0] = "omacmd=getmenucomps";
      argv[1] = "omausrmask=OMA";
      argv[2] = "omausrinfo=OMA";

      argv2[0] = "omacmd=getrscnetworkconf";
      argv2[1] = "omausrmask=OMA";
      argv2[2] = "omausrinfo=OMA";

      argv3[0] = "omacmd=getsummary";
      argv3[1] = "omausrmask=OMA";
      argv3[2] = "omausrinfo=OMA";
	  
      // The replies are joined in a fixed order (menu, network, summary), then the LU flag, under
      // one OMA root. A null bridge throws NullPointerException here, which is caught below.
      String sXML = "<?xml version='1.0' encoding='UTF-8'?><OMA>"+bridge.sendCmd(argv)+bridge.sendCmd(argv2)+bridge.sendCmd(argv3)+sluXML+"</OMA>";

      OMALogging.getInstance().write(9, "OMDRSCRegistration.getComponentList(): XML Received: " + sXML);
	  StringWriter sw = new StringWriter();
      // The transform writes into memory, and that text is then parsed into components.
      processor.process( new StringReader(sXML), sw);
      compList = OMAComponent.buildComponentList(new InputSource(new StringReader(sw.toString())));
	  }
	catch(Exception e)
	{
      // Any failure is logged and rethrown, so null is never returned from a failed build.
      OMALogging.getInstance().write(1, "OMDRSCRegistration.getComponentTree: " + e.toString());
      throw new OMAComponentListCreationException("OMDRSCRegistration.getComponentTree(): Exception: " + e);
	}

	return(compList);
  }
}
