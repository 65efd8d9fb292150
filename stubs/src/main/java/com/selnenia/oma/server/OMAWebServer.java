// Stand-in for the systems-management web server that hosts the OMA web plug-ins: embedded Jetty
// on 127.0.0.1. It registers the drsc application and serves
//   /                       each registered application's name, version and menu;
//   /servlet/DataArea       ?plugin=<class>: a page (XML through its stylesheet) or a form handler
//                           (redirect to what it returns), refused (403) when the user lacks a
//                           bit of its rights;
//   /servlet/Upload         a multipart form: saves the file into the upload folder and goes on to
//                           the DataArea with the other fields and ufile=<saved file name>.
// Sign-in is not rebuilt: the user's rights are the setting oma.userrights (default 7).
package com.selnenia.oma.server;

import com.selnenia.oma.common.OMACSUtil;
import com.selnenia.oma.common.OMAComponent;
import com.selnenia.oma.common.OMAStylesheetLoader;
import com.selnenia.oma.registration.OMAApplicationRegistration;
import com.selnenia.oma.registration.OMARegistrationEngine;
import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;
import com.selnenia.oma.webplugins.OMASubmitWebPlugin;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

import javax.servlet.MultipartConfigElement;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;
import javax.xml.transform.TransformerException;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

public class OMAWebServer
{
  public static void main(String[] args) throws Exception
  {
    Server server = start(Integer.getInteger("oma.port", 8080));
    System.out.println("OMA web server: http://127.0.0.1:" + server.getURI().getPort() + "/");
    server.join();
  }

  // Registers the drsc application and starts the server on 127.0.0.1:port (0 takes a free port).
  public static Server start(int port) throws Exception
  {
    OMARegistrationEngine.getInstance().register((OMAApplicationRegistration)
        Class.forName("com.selnenia.drsc.OMDRSCRegistration").getDeclaredConstructor().newInstance());

    ServletContextHandler context = new ServletContextHandler();
    context.addServlet(new ServletHolder(new StartPage()), "");
    context.addServlet(new ServletHolder(new DataArea(Integer.getInteger("oma.userrights", 7))),
                       "/servlet/DataArea");
    ServletHolder upload = new ServletHolder(new Upload());
    upload.getRegistration().setMultipartConfig(new MultipartConfigElement(System.getProperty("java.io.tmpdir")));
    context.addServlet(upload, "/servlet/Upload");

    Server server = new Server(new InetSocketAddress("127.0.0.1", port));
    server.setHandler(context);
    server.start();
    return(server);
  }

  static String escape(String s)
  {
    return(String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"));
  }

  static class StartPage extends HttpServlet
  {
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
      StringBuilder html = new StringBuilder("<html><head><title>OMA</title></head><body>");
      OMARegistrationEngine registry = OMARegistrationEngine.getInstance();
      for (int i = 0; i < registry.getRegisteredObjectCount(); i++)
      {
        OMAApplicationRegistration app = registry.getRegisteredObject(i);
        html.append("<h1>").append(escape(app.getDisplayName())).append("</h1><p>Version ")
            .append(escape(app.getVersion())).append("</p><ul>");
        try
        {
          for (Object o : app.getComponentList(Locale.getDefault()))
          {
            OMAComponent c = (OMAComponent)o;
            html.append("<li><a href=\"").append(escape(c.getURL())).append("\">")
                .append(escape(c.getName())).append("</a></li>");
          }
        }
        catch (Exception e)
        {
          html.append("<li>The menu is not available: ").append(escape(e.getMessage())).append("</li>");
        }
        html.append("</ul>");
      }
      resp.setContentType("text/html;charset=UTF-8");
      resp.getWriter().write(html.append("</body></html>").toString());
    }
  }

  static class DataArea extends HttpServlet
  {
    private final int userRights;

    DataArea(int userRights) { this.userRights = userRights; }

    protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException
    {
      req.setCharacterEncoding("UTF-8");
      OMADataAreaWebPlugin plugin;
      try
      {
        plugin = Class.forName(req.getParameter("plugin"), false, getClass().getClassLoader())
                      .asSubclass(OMADataAreaWebPlugin.class).getDeclaredConstructor().newInstance();
      }
      catch (Exception e)
      {
        resp.sendError(HttpServletResponse.SC_NOT_FOUND, "No such web plug-in");
        return;
      }
      if ((plugin.getRequiredUserRights() & ~userRights) != 0)
      {
        resp.sendError(HttpServletResponse.SC_FORBIDDEN, "Your user rights do not allow this page");
        return;
      }
      plugin.setWebPlugin();
      if (plugin instanceof OMASubmitWebPlugin)
      {
        resp.sendRedirect(((OMASubmitWebPlugin)plugin).setDataFromForm(req));
        return;
      }
      StringWriter html = new StringWriter();
      try
      {
        new OMAStylesheetLoader(plugin.getXSLPath())
            .process(new StringReader("<OMA>" + plugin.getXMLStringFromWebPlugin(req) + "</OMA>"), html);
      }
      catch (TransformerException e)
      {
        throw new ServletException(e);
      }
      resp.setContentType("text/html;charset=UTF-8");
      resp.getWriter().write(html.toString());
    }
  }

  static class Upload extends HttpServlet
  {
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException
    {
      StringBuilder query = new StringBuilder();
      for (Part part : req.getParts())
      {
        String name = part.getName();
        String value;
        if (part.getSubmittedFileName() == null)
          value = new String(part.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        else
        {
          File saved = File.createTempFile("upload", ".dat", new File(new OMACSUtil().getOMAUploadPath()));
          Files.copy(part.getInputStream(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
          name = "ufile";
          value = saved.getName();
        }
        query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(name, StandardCharsets.UTF_8))
             .append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
      }
      resp.sendRedirect("/servlet/DataArea?" + query);
    }
  }
}
