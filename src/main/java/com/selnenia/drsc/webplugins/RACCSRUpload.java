/*
 * Data-area page for the CSR upload form: it pairs d3CSRUpload.xsl from the drsc common folder
 * with an empty XML string and sends no command.
 */
package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

/**
 * RAC CSRUpload Plugin
 */
public class RACCSRUpload extends OMADataAreaWebPlugin
{

    // ---------------------------------------------------------------------------
    public int getRequiredUserRights()
    {
        return (1);
    }

    public String getXSLPath()
    {
        return (getXSLDocPath("drsc", "common", "d3CSRUpload.xsl"));
    }
    // -------------------------------------------------------------------------
    public String getXMLStringFromWebPlugin(HttpServletRequest req)
    {
        return ("");
    }
}
