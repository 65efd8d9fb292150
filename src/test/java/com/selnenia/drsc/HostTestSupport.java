package com.selnenia.drsc;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnenia.oma.server.OMAWebServer;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;

//*******************************************************************************
//
// Starts the host once, on a free loopback port, and uses its pages over HTTP.
//
//*******************************************************************************
public abstract class HostTestSupport
{
  /**
   * Ends with a dot, so a plug-in's simple class name is appended directly.
   */
  protected static final String PLUGINS = "com.selnenia.drsc.webplugins.";

  /**
   * Started at most once and shared by every test class. Nothing here stops it.
   */
  private static Server server;
  /**
   * Following redirects lets post() return the page a form handler sends the browser on to, not
   * the redirect itself.
   */
  protected static final HttpClient client = HttpClient.newBuilder()
                                                       .followRedirects(HttpClient.Redirect.NORMAL).build();

  /**
   * Synchronized so two tests calling at once cannot start two servers. Port 0 lets Jetty pick a
   * free port, and getURI() gives the port it chose.
   */
  protected static synchronized URI base() throws Exception
  {
    if (server == null)
      server = OMAWebServer.start(0);
    // The trailing slash makes resolve() treat paths as relative to the server's root.
    return(URI.create("http://127.0.0.1:" + server.getURI().getPort() + "/"));
  }

  // The response to a GET of the path, e.g. "/servlet/DataArea?plugin=...".
  protected static HttpResponse<String> fetch(String path) throws Exception
  {
    return(client.send(HttpRequest.newBuilder(base().resolve(path)).build(), HttpResponse.BodyHandlers.ofString()));
  }

  // The page of the plug-in, with the query's name/value pairs.
  protected static String page(String plugin, String... query) throws Exception
  {
    // The plugin parameter is already in the URL, so any query pairs follow after "&".
    return(fetch("/servlet/DataArea?plugin=" + PLUGINS + plugin + (query.length == 0 ? "" : "&" + form(query))).body());
  }

  // Posts the name/value pairs to the form handler and returns the page it leads to.
  protected static String post(String plugin, String... fields) throws Exception
  {
    HttpRequest request = HttpRequest.newBuilder(base().resolve("/servlet/DataArea?plugin=" + PLUGINS + plugin))
                                     .header("Content-Type", "application/x-www-form-urlencoded")
                                     .POST(HttpRequest.BodyPublishers.ofString(form(fields))).build();
    // Only the body is returned. The status code is not checked.
    return(client.send(request, HttpResponse.BodyHandlers.ofString()).body());
  }

  // The first group of the regex in the page.
  protected static String find(String regex, String html)
  {
    Matcher m = Pattern.compile(regex).matcher(html);
    // Asserting first fails the test with the regex and the page, instead of an
    // IllegalStateException from group(). The regex must have at least one group.
    assertTrue(m.find(), regex + " in " + html);
    return(m.group(1));
  }

  /**
   * Arguments alternate name, value. Only values are URL-encoded, e.g. form("a", "x y") gives
   * "a=x+y", and no arguments give "". An odd count throws ArrayIndexOutOfBoundsException on the
   * last name.
   */
  protected static String form(String... pairs)
  {
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < pairs.length; i += 2)
      s.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
    return(s.toString());
  }
}
