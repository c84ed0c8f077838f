// Server stand-in (stubs/server): the calls of the app's messages screens.
package stubserver

class MessagesApi(server: StubServer) {
    init {
    }
}
