<?xml version="1.0" encoding="UTF-8"?>
<!-- DRSCDialInUsers: the dial-in users and the dial-up settings. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Dial-in users'"/>

  <xsl:template match="OMA">
    <table>
      <tr><th align="left">User</th><th align="left">Callback number</th><th align="left">Callback</th></tr>
      <xsl:for-each select="DialInUsersList/DialInUsersObj[DialinUsrPppUserName != '']">
        <tr>
          <td><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCGetDialInUserEntry&amp;oid={@oid}"><xsl:value-of select="DialinUsrPppUserName"/></a></td>
          <td><xsl:value-of select="DialinUsrCallbackNumber"/></td>
          <td><xsl:value-of select="DialinUsrCallbackType"/></td>
        </tr>
      </xsl:for-each>
    </table>
    <p><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCGetDialInUserEntry">Add a dial-in user</a></p>
    <h2>Dial-up settings</h2>
    <xsl:for-each select="DialUpNetworkingObj"><xsl:call-template name="values"/></xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
