// Stand-in for the OMA framework's OMAComponent: one entry of an application's menu, read from
// <Component name="..." url="..."/> elements.
package com.selnenia.oma.common;

import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class OMAComponent
{
  private final String name;
  private final String url;

  public OMAComponent(String name, String url)
  {
    this.name = name;
    this.url = url;
  }

  public String getName() { return(name); }
  public String getURL()  { return(url); }

  public static Vector buildComponentList(InputSource source) throws OMAComponentListCreationException
  {
    Vector<OMAComponent> list = new Vector<>();
    try
    {
      NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source)
                                             .getElementsByTagName("Component");
      for (int i = 0; i < nodes.getLength(); i++)
      {
        Element e = (Element)nodes.item(i);
        list.add(new OMAComponent(e.getAttribute("name"), e.getAttribute("url")));
      }
    }
    catch (Exception e)
    {
      throw new OMAComponentListCreationException("OMAComponent.buildComponentList: " + e);
    }
    return(list);
  }
}
