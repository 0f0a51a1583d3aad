package de.norroria.data.objects

class Category {

    /**
     * Keys must match property names exactly; absent ones stay null.
     */
    var id: Int? = null

    var name: String? = null

    var description: String? = null

    var primaryImage: Image? = null

    var moreImages: List<Image>? = null

    var pdfs: List<PDF>? = null

}
