<?xml version="1.0" encoding="UTF-8"?>
<!-- DRSCGetDialOutEntry: a demand dial-out entry, posted to SetDemandDialOutEntry; without an oid, a new one. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Demand dial-out entry'"/>

  <xsl:template match="OMA">
    <xsl:for-each select="DemandDialObj">
      <form method="post" action="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.SetDemandDialOutEntry">
        <xsl:choose>
          <xsl:when test="@oid">
            <input type="hidden" name="ModeUpdDialOutUsr" value="ModeUpdate"/>
            <input type="hidden" name="oid" value="{@oid}"/>
          </xsl:when>
          <xsl:otherwise><input type="hidden" name="ModeUpdDialOutUsr" value="ModeAdd"/></xsl:otherwise>
        </xsl:choose>
        Address <xsl:call-template name="ip"><xsl:with-param name="name" select="'IPAddressBox'"/><xsl:with-param name="value" select="DemandDialIpAddr"/></xsl:call-template><br/>
        Phone number <input name="PhoneNumber" value="{DemandDialPhoneNumber}"/><br/>
        User name <input name="UserName" value="{DemandDialPppUserName}"/><br/>
        Password <input type="password" name="Password" value="{DemandDialPppPassword}"/><br/>
        Authentication <xsl:call-template name="select"><xsl:with-param name="name" select="'DemandAuthentication'"/><xsl:with-param name="value" select="DemandDialAuthType"/><xsl:with-param name="options" select="'PAP CHAP MSCHAP'"/></xsl:call-template>
        <p><input type="submit" value="Apply"/></p>
      </form>
      <xsl:if test="@oid">
        <form method="post" action="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.SetDemandDialOutEntry">
          <input type="hidden" name="ModeUpdDialOutUsr" value="ModeRemove"/>
          <input type="hidden" name="oid" value="{@oid}"/>
          <input type="submit" value="Remove this dial-out entry"/>
        </form>
      </xsl:if>
    </xsl:for-each>
    <p><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCDemandDialOutUsers">Demand dial-out entries</a></p>
  </xsl:template>
</xsl:stylesheet>
