<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns the agent's menu, network and summary replies into the drsc component list. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="/OMA">
    <ComponentList>
      <Component name="Summary: {SummaryObj/ProductName}, firmware {SummaryObj/FirmwareVersion}" url="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.SummaryWebPlugin"/>
      <Component name="View" url="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCView"/>
      <Component name="Update" url="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCUpdate"/>
      <Component name="Out-of-band" url="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCOutOfBand"/>
      <Component name="Network ({NetworkConfObj/IPAddress})" url="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCNetwrk"/>
      <Component name="Modem" url="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCModem"/>
      <Component name="Remote features" url="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCRemoteFeatures"/>
      <Component name="Users ({MenuComps/UserObj} in use)" url="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCUsers"/>
      <Component name="Dial-in users ({MenuComps/DialInUsersObj} in use)" url="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCDialInUsers"/>
      <Component name="Demand dial-out entries ({MenuComps/DemandDialObj} in use)" url="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCDemandDialOutUsers"/>
      <Component name="SNMP traps ({MenuComps/TrapObj} in use)" url="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCConfigureSNMPTraps"/>
      <Component name="Authentication" url="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.RACGetAuthConfig"/>
      <Component name="Certificates" url="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.RACCSR"/>
      <Component name="About" url="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.AboutWebPlugin"/>
    </ComponentList>
  </xsl:template>
</xsl:stylesheet>
