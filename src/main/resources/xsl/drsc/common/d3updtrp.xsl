<?xml version="1.0" encoding="UTF-8"?>
<!-- DRSCGetSNMPTrap: a trap destination, posted to SetDRSCSNMPTrap. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'SNMP trap destination'"/>

  <xsl:template match="OMA">
    <xsl:for-each select="TrapObj">
      <form method="post" action="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.SetDRSCSNMPTrap">
        <input type="hidden" name="oid" value="{@oid}"/>
        <xsl:choose>
          <xsl:when test="TrapDestIPAddr = '0.0.0.0'"><input type="hidden" name="ModeUpdSNMPTrap" value="ModeAdd"/></xsl:when>
          <xsl:otherwise><input type="hidden" name="ModeUpdSNMPTrap" value="ModeUpdate"/></xsl:otherwise>
        </xsl:choose>
        <label><xsl:call-template name="check"><xsl:with-param name="name" select="'enableSNMPTraps'"/><xsl:with-param name="on" select="TrapsEnable = 'true'"/></xsl:call-template> Enabled</label><br/>
        Destination <xsl:call-template name="ip"><xsl:with-param name="name" select="'TrapsIPAddressBox'"/><xsl:with-param name="value" select="TrapDestIPAddr"/></xsl:call-template><br/>
        Community <input name="TrapsCommunity" value="{SNMPCommunity}"/>
        <h2>Alerts</h2>
        <xsl:call-template name="filters"><xsl:with-param name="drs" select="DRSCTrapsFilters"/><xsl:with-param name="sys" select="SystemTrapsFilters"/></xsl:call-template>
        <p><input type="submit" value="Apply"/></p>
      </form>
      <xsl:if test="TrapDestIPAddr != '0.0.0.0'">
        <form method="post" action="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.SetDRSCSNMPTrap">
          <input type="hidden" name="ModeUpdSNMPTrap" value="ModeRemove"/>
          <input type="hidden" name="oid" value="{@oid}"/>
          <input type="submit" value="Remove this trap destination"/>
        </form>
      </xsl:if>
    </xsl:for-each>
    <p><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCConfigureSNMPTraps">SNMP traps</a></p>
  </xsl:template>
</xsl:stylesheet>
