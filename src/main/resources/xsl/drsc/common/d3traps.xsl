<?xml version="1.0" encoding="UTF-8"?>
<!-- DRSCConfigureSNMPTraps: the trap destinations in use, with links to edit, enable or disable, test and add. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'SNMP traps'"/>

  <xsl:template match="OMA">
    <table>
      <tr><th align="left">Destination</th><th align="left">Community</th><th align="left">Enabled</th></tr>
      <xsl:for-each select="TrapList/TrapObj[TrapDestIPAddr != '0.0.0.0']">
        <tr>
          <td><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCGetSNMPTrap&amp;oid={@oid}"><xsl:value-of select="TrapDestIPAddr"/></a></td>
          <td><xsl:value-of select="SNMPCommunity"/></td>
          <td><xsl:value-of select="TrapsEnable"/></td>
          <td>
            <xsl:choose>
              <xsl:when test="TrapsEnable = 'true'"><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.SetDRSCSNMPTrapEnable&amp;oid={@oid}&amp;EnableTrap=false">Disable</a></xsl:when>
              <xsl:otherwise><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.SetDRSCSNMPTrapEnable&amp;oid={@oid}&amp;EnableTrap=true">Enable</a></xsl:otherwise>
            </xsl:choose>
            | <a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.TestDRSCSMNPTrap&amp;oid={@oid}">Test</a>
          </td>
        </tr>
      </xsl:for-each>
    </table>
    <xsl:for-each select="TrapList/TrapObj[TrapDestIPAddr = '0.0.0.0'][1]">
      <p><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCGetSNMPTrap&amp;oid={@oid}">Add a trap destination</a></p>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
