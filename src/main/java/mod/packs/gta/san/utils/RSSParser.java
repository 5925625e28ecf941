/*
 * Parses the whole document with the platform DOM parser and turns every item element into an
 * RSSEntry of its title and link text.
 */
package mod.packs.gta.san.utils;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import mod.packs.gta.san.models.rss.RSSEntry;

/**
 * Reads an RSS 2.0 document into one entry per item, in the feed's order.
 */
public class RSSParser {

    public List<RSSEntry> parse(InputSource source) throws Exception {
        // Matches item elements at any depth in the document.
        NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source)
                .getElementsByTagName("item");
        List<RSSEntry> entries = new ArrayList<>();
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            entries.add(new RSSEntry(childText(item, "title"), childText(item, "link")));
        }
        return entries;
    }

    private static String childText(Element item, String name) {
        NodeList nodes = item.getElementsByTagName(name);
        // The search covers all descendants, so the first match in document order wins. Text is
        // trimmed, so "  News \n" gives "News", and a missing tag gives "".
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }
}
