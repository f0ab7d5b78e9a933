/*
 * Extracts text from XML-like strings by plain substring search rather than parsing. getFirstTag
 * and getFirstTagParcial store the string and reset a cursor, and the matching getNext calls
 * continue from the last match. So on each instance a First call must come before any Next call.
 * Two static helpers strip a CDATA wrapper and fetch a URL's body as text.
 */
package br.com.ixvatra.convcodcor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class AuxXml {

    private String sXML;
    /**
     * Cursor into sXML, set to the start of the last matched closing tag, so the next search
     * begins after the previous match.
     */
    private int posXML;

    public String getFirstTag(String nomeTag, String _sXML){
        sXML = _sXML;
        posXML = 0;
        return getNextTag(nomeTag);
    }

    /**
     * Matches only the bare form <nomeTag>, without attributes. Example: for "<a>x</a><a>y</a>",
     * the first call returns "x" and sets the cursor to 4, and the next call returns "y". When no
     * complete pair is found it returns "" and leaves the cursor as it was. An empty element also
     * returns "".
     */
    public String getNextTag(String nomeTag){
        String retorno = "";
        String aux = "<"+nomeTag+">";
        int pos1 = sXML.indexOf(aux, posXML);
        if (pos1 >= 0){
            pos1 += aux.length();
            if (pos1 < sXML.length()){
                aux = "</"+nomeTag+">";
                int pos2 = sXML.indexOf(aux, pos1);
                if (pos2 >= 0){
                    retorno = sXML.substring(pos1,pos2);
                    posXML = pos2;
                }
            }
        }
        return retorno;
    }

    public String getFirstTagParcial(String nomeTag, String _sXML){
        sXML = _sXML;
        posXML = 0;
        return getNextTagParcial(nomeTag);
    }

    /**
     * Matches tags that carry attributes. It finds "<nomeTag ", then takes the text from the next
     * ">" up to the next "</nomeTag". Example: "<b id="1">z</b>" gives "z", and the cursor moves
     * to the "</b" at index 11.
     */
    public String getNextTagParcial(String nomeTag){
        String retorno = "";
        String aux = "<"+nomeTag+" ";
        int pos1 = sXML.indexOf(aux, posXML);
        if (pos1 >= 0){
            aux = ">";
            pos1 = sXML.indexOf(aux, pos1+nomeTag.length()+1);
            if (pos1 >= 0){
                pos1++;
                if (pos1 < sXML.length()){
                    aux = "</"+nomeTag;
                    int pos2 = sXML.indexOf(aux, pos1);
                    if (pos2 >= 0){
                        retorno = sXML.substring(pos1,pos2);
                        posXML = pos2;
                    }
                }
            }
        }
        return retorno;
    }

    /**
     * Reads an attribute value from the first "<nomeTag " in the whole string. It ignores the
     * cursor and does not move it. Returns retPadrao if the tag, the attribute or its closing
     * quote is missing.
     */
    public String getParamFirstTagParcial(String nomeTag, String paramTag, String retPadrao){
        String retorno = retPadrao;
        String aux = "<"+nomeTag+" ";
        int pos1 = sXML.indexOf(aux);
        if (pos1 >= 0){
            aux = paramTag+"=\"";
            pos1 = sXML.indexOf(aux, pos1+nomeTag.length()+1);
            if (pos1 >= 0){
                pos1 += aux.length();
                if (pos1 < sXML.length()){
                    aux = "\"";
                    int pos2 = sXML.indexOf(aux, pos1);
                    if (pos2 >= 0){
                        retorno = sXML.substring(pos1,pos2);
                    }
                }
            }
        }
        return retorno;
    }

    /**
     * Returns the text between "![CDATA[" and the next "]]", trimmed. Example: "<![CDATA[ Hi ]]>"
     * gives "Hi". Input without the marker comes back only trimmed.
     */
    public static String filtraCData(String str){
        String retorno = str;
        String aux = "![CDATA[";
        int pos1 = retorno.indexOf(aux);
        if (pos1 >= 0){
            pos1 += aux.length();
            aux = "]]";
            int pos2 = retorno.indexOf(aux,pos1);
            if (pos2 >= 0){
                retorno = retorno.substring(pos1,pos2);
            }
        }
        return retorno.trim();
    }

    /**
     * Reads the body line by line and appends "\n" after each line, so any non-empty result ends
     * with a newline. The reader uses the platform default charset. Any exception is printed and
     * yields "", so a failure looks the same as an empty body.
     */
    public static String getUrlContent(String url, int timeOut) {
        String retorno = "";
        try {
            URL endereco = new URL(url);
            URLConnection conn = endereco.openConnection();
            // timeOut is in milliseconds and applies to both connecting and reading; 0 keeps the
            // connection's defaults.
            if (timeOut != 0){
                conn.setConnectTimeout(timeOut);
                conn.setReadTimeout(timeOut);
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                StringBuffer buffer = new StringBuffer("");
                String line = "";
                while((line = reader.readLine()) != null){
                    buffer.append(line+"\n");
                }
                retorno = buffer.toString();
            }
        } catch (Exception e){
            System.out.println(e.toString());
        }
        return retorno;
    }

}
