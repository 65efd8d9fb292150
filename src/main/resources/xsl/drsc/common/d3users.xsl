<?xml version="1.0" encoding="UTF-8"?>
<!-- DRSCUsers: the users in use, each linking to its entry, and an add link to the first free slot. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Users'"/>

  <xsl:template match="OMA">
    <xsl:variable name="c" select="count(UserList/UserObj[UserName != ''])"/>
    <table>
      <tr><th align="left">User</th><th align="left">E-mail</th></tr>
      <xsl:for-each select="UserList/UserObj[UserName != '']">
        <tr>
          <td><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCGetUserEntry&amp;oid={@oid}&amp;c={$c}"><xsl:value-of select="UserName"/></a></td>
          <td><xsl:value-of select="UserEmailAddress"/></td>
        </tr>
      </xsl:for-each>
    </table>
    <xsl:for-each select="UserList/UserObj[UserName = ''][1]">
      <p><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCGetUserEntry&amp;oid={@oid}&amp;c={$c}">Add a user</a></p>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
