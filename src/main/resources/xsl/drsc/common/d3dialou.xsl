<?xml version="1.0" encoding="UTF-8"?>
<!-- DRSCDemandDialOutUsers: the demand dial-out entries. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Demand dial-out entries'"/>

  <xsl:template match="OMA">
    <table>
      <tr><th align="left">Address</th><th align="left">Phone number</th><th align="left">User</th></tr>
      <xsl:for-each select="DemandDialList/DemandDialObj[DemandDialIpAddr != '0.0.0.0']">
        <tr>
          <td><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCGetDialOutEntry&amp;oid={@oid}"><xsl:value-of select="DemandDialIpAddr"/></a></td>
          <td><xsl:value-of select="DemandDialPhoneNumber"/></td>
          <td><xsl:value-of select="DemandDialPppUserName"/></td>
        </tr>
      </xsl:for-each>
    </table>
    <p><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCGetDialOutEntry">Add a dial-out entry</a></p>
  </xsl:template>
</xsl:stylesheet>
