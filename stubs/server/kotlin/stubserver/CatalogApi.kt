// Server stand-in (stubs/server): the calls of the app's catalog screens.
package stubserver

class CatalogApi(server: StubServer) {
    init {
    }
}
