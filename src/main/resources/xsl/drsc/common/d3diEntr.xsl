<?xml version="1.0" encoding="UTF-8"?>
<!-- DRSCGetDialInUserEntry: a dial-in user, posted to SetDialInUserEntry; without an oid, a new one. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Dial-in user'"/>

  <xsl:template match="OMA">
    <xsl:for-each select="DialInUsersObj">
      <form method="post" action="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.SetDialInUserEntry">
        <xsl:choose>
          <xsl:when test="@oid">
            <input type="hidden" name="ModeUpdDialInUsr" value="ModeUpdate"/>
            <input type="hidden" name="oid" value="{@oid}"/>
          </xsl:when>
          <xsl:otherwise><input type="hidden" name="ModeUpdDialInUsr" value="ModeAdd"/></xsl:otherwise>
        </xsl:choose>
        User name <input name="UserName" value="{DialinUsrPppUserName}"/><br/>
        Password <input type="password" name="Password" value="{DialinUsrPppPassword}"/><br/>
        Callback number <input name="PhoneNumber" value="{DialinUsrCallbackNumber}"/><br/>
        Callback <xsl:call-template name="select"><xsl:with-param name="name" select="'CallbackType'"/><xsl:with-param name="value" select="DialinUsrCallbackType"/><xsl:with-param name="options" select="'None Preset UserSpecified'"/></xsl:call-template>
        <p><input type="submit" value="Apply"/></p>
      </form>
      <xsl:if test="@oid">
        <form method="post" action="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.SetDialInUserEntry">
          <input type="hidden" name="ModeUpdDialInUsr" value="ModeRemove"/>
          <input type="hidden" name="oid" value="{@oid}"/>
          <input type="submit" value="Remove this dial-in user"/>
        </form>
      </xsl:if>
    </xsl:for-each>
    <p><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCDialInUsers">Dial-in users</a></p>
  </xsl:template>
</xsl:stylesheet>
