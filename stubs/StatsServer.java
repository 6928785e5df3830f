// Stand-in for the stats server, not the real one: run with `java stubs/StatsServer.java PORT`.
// It listens on 127.0.0.1, takes the form posts of the library's four paths, answers {"rsp":1}
// when the post's API is the one that path serves and Param is given, else {"rsp":0}, and prints
// one line per post: the path, API and Param.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StatsServer
{
	static final Map<String, String> API_OF_PATH = Map.of(
			"/stat/mobile.php", "Service.OnStart",
			"/stat/event.php", "Service.CustomEvent",
			"/stat/error.php", "Service.ErrorReport",
			"/stat/package.php", "Service.SendPackage" );

	public static void main( String[] args ) throws IOException
	{
		int nPort = Integer.parseInt( args[0] );
		HttpServer server = HttpServer.create( new InetSocketAddress( "127.0.0.1", nPort ), 0 );
		for ( String strPath : API_OF_PATH.keySet() )
		{
			server.createContext( strPath, StatsServer::handle );
		}
		server.start();
		System.out.println( "Stats server stand-in listening on http://127.0.0.1:" + nPort );
	}

	static void handle( HttpExchange exchange ) throws IOException
	{
		String strPath = exchange.getRequestURI().getPath();
		Map<String, String> form = decodeForm( new String( exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8 ) );
		String strApi = form.get( "API" );
		String strParam = form.get( "Param" );
		boolean bTaken = "POST".equals( exchange.getRequestMethod() )
				&& strApi != null && strApi.equals( API_OF_PATH.get( strPath ) ) && strParam != null;
		System.out.println( strPath + " API=" + strApi + " Param=" + strParam );

		byte[] body = (bTaken ? "{\"rsp\":1}" : "{\"rsp\":0}").getBytes( StandardCharsets.UTF_8 );
		exchange.sendResponseHeaders( 200, body.length );
		try ( OutputStream out = exchange.getResponseBody() )
		{
			out.write( body );
		}
	}

	static Map<String, String> decodeForm( String strBody )
	{
		Map<String, String> form = new HashMap<>();
		for ( String strPair : strBody.split( "&" ) )
		{
			int nEq = strPair.indexOf( '=' );
			if ( nEq > 0 )
			{
				form.put( URLDecoder.decode( strPair.substring( 0, nEq ), StandardCharsets.UTF_8 ),
						URLDecoder.decode( strPair.substring( nEq + 1 ), StandardCharsets.UTF_8 ) );
			}
		}
		return form;
	}
}
