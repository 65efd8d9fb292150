<?xml version="1.0" encoding="UTF-8"?>
<!-- DRSCGetUserEntry: a user's settings, posted to SetDRSCUserEntry, and the paging tests. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'User'"/>

  <xsl:template match="OMA">
    <xsl:if test="SMStatus[1] != 0"><xsl:call-template name="status"/></xsl:if>
    <xsl:variable name="c" select="NumValidEntries"/>
    <xsl:for-each select="UserObj">
      <form method="post" action="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.SetDRSCUserEntry">
        <input type="hidden" name="oid" value="{@oid}"/>
        <input type="hidden" name="c" value="{$c}"/>
        User name <input name="usrName" value="{UserName}"/><br/>
        Password <input type="password" name="Password"/>
        <xsl:choose>
          <xsl:when test="UserName = ''"><input type="hidden" name="UpdUserMode" value="ModeAdd"/></xsl:when>
          <xsl:otherwise>
            <input type="hidden" name="UpdUserMode" value="ModeUpdate"/>
            <label><input type="radio" name="passwordChange" value="false" checked="checked"/> keep</label>
            <label><input type="radio" name="passwordChange" value="true"/> change</label>
          </xsl:otherwise>
        </xsl:choose>
        <h2>Numeric paging</h2>
        <label><xsl:call-template name="check"><xsl:with-param name="name" select="'enableNumPage'"/><xsl:with-param name="on" select="UserEnableNumericPaging = 'true'"/></xsl:call-template> On</label><br/>
        Pager number <input name="PagerNumber" value="{UserNumericPagerNumber}"/><br/>
        Message <input name="NumericMessage" value="{UserNumericPagerMsg}"/>
        <h2>E-mail paging</h2>
        <p>E-mail needs the SMTP server of the Network page (sending e-mail: <xsl:value-of select="../RemoteHostObj/RHostSMTPEnable"/>).</p>
        <label><xsl:call-template name="check"><xsl:with-param name="name" select="'enableEmailPage'"/><xsl:with-param name="on" select="UserEnableEmailPaging = 'true'"/></xsl:call-template> On</label><br/>
        Address <input name="EmailAddr" value="{UserEmailAddress}"/><br/>
        Message <input name="emailMsg" value="{UserEmailMsg}"/>
        <h2>Alphanumeric paging</h2>
        <label><xsl:call-template name="check"><xsl:with-param name="name" select="'enableAlphaPage'"/><xsl:with-param name="on" select="UserEnableAlphaPaging = 'true'"/></xsl:call-template> On</label><br/>
        Pager number <input name="AlphaPagerNum" value="{UserAlphaNumber}"/><br/>
        Protocol <xsl:call-template name="select"><xsl:with-param name="name" select="'alphaPrtcl'"/><xsl:with-param name="value" select="UserAlphaProtocol"/><xsl:with-param name="options" select="'7E1 8N1'"/></xsl:call-template><br/>
        Baud rate <xsl:call-template name="select"><xsl:with-param name="name" select="'AlphaBaudrate'"/><xsl:with-param name="value" select="UserAlphaBaudRate"/><xsl:with-param name="options" select="'1200 2400'"/></xsl:call-template><br/>
        Message <input name="CustomMsg" value="{UserAlphaCustomMsg}"/><br/>
        Pager ID <input name="PagerID" value="{UserAlphaPagerID}"/><br/>
        Pager password <input type="password" name="PagerPassword" value="{UserAlphaPagerPassword}"/>
        <h2>Alerts</h2>
        <xsl:call-template name="filters"><xsl:with-param name="drs" select="UserDRSCTrapsFilters"/><xsl:with-param name="sys" select="UserSystemTrapsFilters"/></xsl:call-template>
        <p><input type="submit" value="Apply"/></p>
      </form>
      <xsl:if test="UserName != ''">
        <form method="post" action="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.SetDRSCUserEntry">
          <input type="hidden" name="UpdUserMode" value="ModeRemove"/>
          <input type="hidden" name="oid" value="{@oid}"/>
          <input type="submit" value="Remove this user"/>
        </form>
        <p>Test:
          <a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.TestDRSCPageTrap&amp;id=0&amp;oid={@oid}">e-mail</a> |
          <a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.TestDRSCPageTrap&amp;id=1&amp;oid={@oid}">alphanumeric page</a> |
          <a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.TestDRSCPageTrap&amp;id=2&amp;oid={@oid}">numeric page</a>
        </p>
      </xsl:if>
    </xsl:for-each>
    <p><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCUsers">Users</a></p>
  </xsl:template>
</xsl:stylesheet>
