// Stand-in for the OMA framework's OMAStylesheetLoader: transforms XML with the stylesheet at a URL.
package com.selnenia.oma.common;

import java.io.Reader;
import java.io.Writer;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class OMAStylesheetLoader
{
  private final String xslPath;

  public OMAStylesheetLoader(String xslPath) { this.xslPath = xslPath; }

  public void process(Reader xml, Writer out) throws TransformerException
  {
    if (xslPath == null)
      throw new TransformerException("OMAStylesheetLoader: no stylesheet");
    TransformerFactory.newInstance().newTransformer(new StreamSource(xslPath))
                      .transform(new StreamSource(xml), new StreamResult(out));
  }
}
