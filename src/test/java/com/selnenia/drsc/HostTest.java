/*
 * Checks the host itself rather than a settings form: the start page and its menu, the DataArea
 * servlet's 404 and 403 answers, and the standalone main of the About plug-in. The 403 case starts
 * a second server on its own free port with oma.userrights set to 1, and stops it in finally. The
 * property is cleared as soon as start returns, so the test depends on the server reading it
 * during start.
 */
package com.selnenia.drsc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnenia.drsc.webplugins.AboutWebPlugin;
import com.selnenia.oma.server.OMAWebServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.Test;

//*******************************************************************************
//
// The host: start page and menu, the DataArea's refusals, a plug-in's own main.
//
//*******************************************************************************
public class HostTest extends HostTestSupport
{
  @Test
  public void startPageShowsTheApplicationAndItsMenuFromTheAgent() throws Exception
  {
    String html = fetch("/").body();
    assertTrue(html.contains("<h1>Remote Service Card</h1>"), html);
    assertTrue(html.contains("Version 1.2"), html);
    assertTrue(html.contains("Summary: Remote Service Card, firmware 2.4"), html);
    // The in-use count changes as other tests add users, so only its form is checked, not its
    // value.
    assertTrue(html.matches(".*Users \\(\\d+ in use\\).*"), html);
    for (String plugin : new String[] { "SummaryWebPlugin", "DRSCNetwrk", "DRSCUsers", "RACCSR", "AboutWebPlugin" })
      assertTrue(html.contains("href=\"/servlet/DataArea?plugin=" + PLUGINS + plugin + "\""), plugin);
  }

  @Test
  public void dataAreaRefusesMissingRightsAndNoPluginClass() throws Exception
  {
    // A class that is not a plug-in and a class that does not exist must both give 404.
    assertEquals(404, fetch("/servlet/DataArea?plugin=java.lang.String").statusCode());
    assertEquals(404, fetch("/servlet/DataArea?plugin=com.selnenia.drsc.NoSuchPage").statusCode());

    System.setProperty("oma.userrights", "1");
    // Port 0 takes any free port, and getURI gives the port that was chosen.
    Server user = OMAWebServer.start(0);
    System.clearProperty("oma.userrights");
    try
    {
      HttpResponse<String> refused = client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + user.getURI().getPort()).resolve(
          "/servlet/DataArea?plugin=" + PLUGINS + "DRSCGetDialInUserEntry")).build(), HttpResponse.BodyHandlers.ofString());
      assertEquals(403, refused.statusCode());
    }
    finally
    {
      user.stop();
    }
  }

  @Test
  public void aboutMainPrintsTheIdentification() throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // System.out is swapped for a buffer and restored in finally, so main's output can be checked
    // and later tests print normally.
    System.setOut(new PrintStream(out, true));
    try
    {
      AboutWebPlugin.main(new String[0]);
    }
    finally
    {
      System.setOut(stdout);
    }
    // The output is the agent's raw reply: a status of 0 followed by the identification element.
    assertTrue(out.toString().startsWith("<SMStatus>0</SMStatus><IdentificationObj"), out.toString());
    assertTrue(out.toString().contains("<ProductName>Remote Service Card</ProductName>"), out.toString());
  }
}
