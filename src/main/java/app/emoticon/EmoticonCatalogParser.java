/*
 * A SAX handler that fills an emoticon catalog from XML. A Catalog element sets the current title.
 * Each Emoticon element then becomes an AssetEntry keyed by its tag, whose path joins a prefix,
 * that title and the file name.
 */
package app.emoticon;

import androidx.constraintlayout.motion.widget.g0;
import androidx.core.util.Preconditions$zzc;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class EmoticonCatalogParser extends DefaultHandler {
    public final g0 catalog;
    public String catalogTitle = "";

    public EmoticonCatalogParser(g0 catalog) {
        super();
        this.catalog = catalog;
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (localName.equals("Catalog")) {
            // The title applies to every Emoticon element up to the next Catalog element; a
            // missing Title attribute makes it null.
            catalogTitle = attributes.getValue(uri, "Title");
            return;
        }
        if (localName.equals("Emoticon")) {
            String tag = attributes.getValue(uri, "Tag");
            String name = attributes.getValue(uri, "");
            String file = attributes.getValue(uri, "File");
            // The path is the prefix, then the title, a slash and the file, so title default and
            // file smile.png give default/smile.png after the prefix.
            String path = android.support.v4.media.session.f_2.G(new StringBuilder(Preconditions$zzc.b("")),
                    catalogTitle, "/", file);
            AssetEntry assetEntry = new AssetEntry();
            assetEntry.tag = tag;
            assetEntry.name = name;
            assetEntry.path = path;
            // Entries are keyed by tag, so a repeated tag replaces the earlier map entry, while
            // the default list keeps both.
            final g0 catalog = this.catalog;
            ((HashMap) catalog.paint).put(tag, assetEntry);
            // Entries of the "default" catalog are also kept in the ordered list
            if (catalogTitle.equals("default")) {
                ((ArrayList) catalog.target).add(assetEntry);
            }
        }
    }
}
