/*
 * Pins AuxXml's string scanning and its HTTP read. The tag getters keep a cursor: getFirstTag and
 * getFirstTagParcial start a scan of the string they are given, and the getNext variants continue
 * from there. They return an empty string when no further match, or no closing tag, exists.
 * getParamFirstTagParcial reads an attribute from the string given to the last Parcial scan and
 * falls back to its default. getUrlContent is checked against a local HttpServer and then against
 * a port with no listener.
 */
package br.com.ixvatra.convcodcor;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

/** AuxXml's scanning rules and its HTTP read. */
public class AuxXmlTest {

    @Test
    public void tagSeguidaComCursor() {
        AuxXml xml = new AuxXml();
        assertEquals("1", xml.getFirstTag("a", "<a>1</a><b>x</b><a>2</a>"));
        assertEquals("2", xml.getNextTag("a"));
        assertEquals("", xml.getNextTag("a"));
        assertEquals("", xml.getFirstTag("a", "<a>sem fim"));
    }

    @Test
    public void tagComAtributosEValorPadrao() {
        AuxXml xml = new AuxXml();
        String s = "<item id=\"7\">x</item><item>y</item>";
        assertEquals("x", xml.getFirstTagParcial("item", s));
        assertEquals("", xml.getNextTagParcial("item"));
        assertEquals("7", xml.getParamFirstTagParcial("item", "id", "0"));
        assertEquals("azul", xml.getParamFirstTagParcial("item", "cor", "azul"));
        // This call also replaces the string that the attribute lookup below reads.
        assertEquals("", xml.getFirstTagParcial("b", "<b>z</b>"));
        assertEquals("nada", xml.getParamFirstTagParcial("item", "id", "nada")); // no <item in "<b>z</b>"
    }

    @Test
    public void cdata() {
        assertEquals("abc", AuxXml.filtraCData("<![CDATA[ abc ]]>"));
        assertEquals("texto", AuxXml.filtraCData("  texto "));
    }

    @Test
    public void conteudoDeUmaUrl() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", troca -> {
            byte[] corpo = "<a>1</a>\n<a>2</a>".getBytes("UTF-8");
            troca.sendResponseHeaders(200, corpo.length);
            try (OutputStream out = troca.getResponseBody()) {
                out.write(corpo);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // Each line read gets a newline appended, so the two-line body comes back with one
            // more at its end.
            assertEquals("<a>1</a>\n<a>2</a>\n", AuxXml.getUrlContent(url, 2000));
        } finally {
            server.stop(0);
        }

        // Binding port 0 and closing at once yields a port with no listener, so the connection is
        // refused and getUrlContent returns an empty string instead of throwing.
        ServerSocket livre = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int porta = livre.getLocalPort();
        livre.close();
        assertEquals("", AuxXml.getUrlContent("http://127.0.0.1:" + porta + "/", 2000));
    }
}
