// Server stand-in (stubs/server): the calls of the app's item screens.
package stubserver

class ItemApi(server: StubServer) {
    init {
    }
}
